package app.voucher.center.ui;

import io.reactivex.functions.Consumer;

/**
 * Shared error handler that drops every error from the voucher fetch.
 */
public final class ErrorIgnoringConsumer implements Consumer {
    public static final ErrorIgnoringConsumer INSTANCE = new ErrorIgnoringConsumer();

    @Override
    public final void accept(Object throwable) {
    }
}
