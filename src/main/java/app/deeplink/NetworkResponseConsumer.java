/*
 * RxJava consumer that takes network response models and drops them; one shared INSTANCE serves
 * every subscriber since it holds no state.
 */
package app.deeplink;

import cab.snapp.snappnetwork.model.SnappNetworkResponseModel;

import io.reactivex.functions.Consumer;

public final class NetworkResponseConsumer implements Consumer<SnappNetworkResponseModel> {
    public static final NetworkResponseConsumer INSTANCE = new NetworkResponseConsumer();

    @Override
    public final void accept(SnappNetworkResponseModel model) {
        // Responses are ignored.
    }
}
