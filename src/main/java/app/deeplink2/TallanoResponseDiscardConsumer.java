package app.deeplink2;

import cab.snapp.snappnetwork.model.SnappNetworkResponseModel;

public final class TallanoResponseDiscardConsumer implements n.b.w0.g_2<SnappNetworkResponseModel> {
    public static final TallanoResponseDiscardConsumer INSTANCE = new TallanoResponseDiscardConsumer();

    /**
     * Shared stateless instance; accept ignores each response, so only the call's side effects
     * matter.
     */
    @Override // n.b.w0.g_2
    public final void accept(SnappNetworkResponseModel tallanoNetworkResponseModel) {
    }
}
