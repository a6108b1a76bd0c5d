/*
 * Maps a confirmation-code response to Boolean.TRUE in an RxJava chain through the shared
 * INSTANCE. A value of any other type fails the cast with ClassCastException.
 */
package app.deeplink;

import cab.snapp.passenger.data_access_layer.network.responses.RequestConfirmationCodeResponse;

import io.reactivex.functions.Function;

public final class ConfirmationCodeAcknowledger implements Function {
    public static final ConfirmationCodeAcknowledger INSTANCE = new ConfirmationCodeAcknowledger();

    @Override
    public final Object apply(Object response) {
        RequestConfirmationCodeResponse requestConfirmationCodeResponse = (RequestConfirmationCodeResponse) response;
        return Boolean.TRUE;
    }
}
