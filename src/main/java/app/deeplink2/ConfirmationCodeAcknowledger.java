package app.deeplink2;

import cab.snapp.passenger.data_access_layer.network.responses.RequestConfirmationCodeResponse;

import n.b.w0.o_2;

public final class ConfirmationCodeAcknowledger implements o_2 {
    public static final ConfirmationCodeAcknowledger INSTANCE = new ConfirmationCodeAcknowledger();

    /**
     * Response content is never inspected. Every value of the right type, and null, yields TRUE.
     */
    @Override
    public final Object apply(Object obj) {
        RequestConfirmationCodeResponse requestConfirmationCodeResponse = (RequestConfirmationCodeResponse) obj;
        return Boolean.TRUE;
    }
}
