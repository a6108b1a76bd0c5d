package app.deeplink2;

import cab.snapp.snappnetwork.model.SnappNetworkResponseModel;

public final class TallanoResponseConsumer implements n.b.w0.g_2<SnappNetworkResponseModel> {
    public static final TallanoResponseConsumer INSTANCE = new TallanoResponseConsumer();

    /**
     * Shared stateless instance; every response passed to accept is ignored.
     */
    @Override // n.b.w0.g_2
    public final void accept(SnappNetworkResponseModel tallanoNetworkResponseModel) {
    }
}
