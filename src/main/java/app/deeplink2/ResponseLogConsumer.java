package app.deeplink2;

import cab.snapp.snappnetwork.model.SnappNetworkResponseModel;

import n.b.w0.g_2;

public final class ResponseLogConsumer implements g_2 {
    public static final ResponseLogConsumer INSTANCE = new ResponseLogConsumer();

    /**
     * Discards the response. A non-response argument throws ClassCastException; null passes
     * silently.
     */
    @Override
    public final void accept(Object obj) {
        SnappNetworkResponseModel tallanoNetworkResponseModel = (SnappNetworkResponseModel) obj;
    }
}
