/*
 * Shared RxJava handler whose accept discards each SnappNetworkResponseModel, for subscriptions
 * that only need the request to run.
 */
package app.deeplink;

import cab.snapp.snappnetwork.model.SnappNetworkResponseModel;

public final class TallanoResponseDiscardConsumer implements io.reactivex.functions.Consumer<SnappNetworkResponseModel> {
    public static final TallanoResponseDiscardConsumer INSTANCE = new TallanoResponseDiscardConsumer();

    @Override // io.reactivex.functions.Consumer
    public final void accept(SnappNetworkResponseModel tallanoNetworkResponseModel) {
    }
}
