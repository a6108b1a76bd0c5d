/*
 * Acts as an RxJava Function that maps a confirmation-code response to Boolean.TRUE; the shared
 * INSTANCE holds no state, so one object can serve every caller.
 */
package app.deeplink;

import cab.snapp.passenger.data_access_layer.network.responses.RequestConfirmationCodeResponse;

import io.reactivex.functions.Function;

public final class ConfirmationCodeToTrue implements Function {
    public static final ConfirmationCodeToTrue INSTANCE = new ConfirmationCodeToTrue();

    /**
     * Maps any confirmation-code response, including null, to TRUE without reading it.
     */
    @Override
    public final Object apply(Object response) {
        // An argument of any other type throws ClassCastException here.
        RequestConfirmationCodeResponse requestConfirmationCodeResponse = (RequestConfirmationCodeResponse) response;
        return Boolean.TRUE;
    }
}
