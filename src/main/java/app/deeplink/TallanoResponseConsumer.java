/*
 * RxJava handler that takes a SnappNetworkResponseModel and ignores it, shared through one
 * INSTANCE so a subscriber can discard responses.
 */
package app.deeplink;

import cab.snapp.snappnetwork.model.SnappNetworkResponseModel;

public final class TallanoResponseConsumer implements io.reactivex.functions.Consumer<SnappNetworkResponseModel> {
    public static final TallanoResponseConsumer INSTANCE = new TallanoResponseConsumer();

    @Override // io.reactivex.functions.Consumer
    public final void accept(SnappNetworkResponseModel tallanoNetworkResponseModel) {
    }
}
