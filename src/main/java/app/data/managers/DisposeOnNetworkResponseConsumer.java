/*
 * Success callback that disposes the config manager's shared disposable as soon as a network
 * response arrives. It is the counterpart of DisposeOnErrorConsumer on the success path.
 */
package app.data.managers;

import cab.snapp.snappnetwork.model.SnappNetworkResponseModel;

import io.reactivex.functions.Consumer;

public final class DisposeOnNetworkResponseConsumer implements Consumer<SnappNetworkResponseModel> {
	public final TallanoConfigDataManager configManager;

	public DisposeOnNetworkResponseConsumer(final TallanoConfigDataManager configManager) {
		this.configManager = configManager;
	}

	@Override
	public void accept(final SnappNetworkResponseModel response) {
		// The null check keeps a response that arrives before any disposable is assigned from
		// failing.
		if (configManager.disposable != null) {
			configManager.disposable.dispose();
		}
	}
}
