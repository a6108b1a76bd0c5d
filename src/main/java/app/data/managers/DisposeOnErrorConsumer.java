/*
 * Error callback that disposes the config manager's shared disposable when a stream fails, and
 * skips disposal when no disposable has been assigned yet.
 */
package app.data.managers;

import io.reactivex.functions.Consumer;

public final class DisposeOnErrorConsumer implements Consumer<Throwable> {
	public final TallanoConfigDataManager configManager;

	public DisposeOnErrorConsumer(final TallanoConfigDataManager configManager) {
		this.configManager = configManager;
	}

	@Override
	public void accept(final Throwable throwable) {
		if (configManager.disposable != null) {
			configManager.disposable.dispose();
		}
	}
}
