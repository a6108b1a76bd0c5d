package app.deeplink2;

import cab.snapp.snappnetwork.model.SnappNetworkResponseModel;

import n.b.w0.g_2;

public final class ResponseSinkConsumer implements g_2 {
    public static final ResponseSinkConsumer INSTANCE = new ResponseSinkConsumer();

    /**
     * Takes the response and does nothing. A non-response argument throws ClassCastException.
     */
    @Override
    public final void accept(Object obj) {
        SnappNetworkResponseModel tallanoNetworkResponseModel = (SnappNetworkResponseModel) obj;
    }
}
