package app.deeplink2;

import cab.snapp.snappnetwork.model.SnappNetworkResponseModel;

import n.b.w0.g_2;

public final class ResponseDiscardConsumer implements g_2 {
    public static final ResponseDiscardConsumer INSTANCE = new ResponseDiscardConsumer();

    /**
     * Ignores the response. Only a wrong argument type fails, with ClassCastException.
     */
    @Override
    public final void accept(Object obj) {
        SnappNetworkResponseModel tallanoNetworkResponseModel = (SnappNetworkResponseModel) obj;
    }
}
