package app.deeplink2;

import n.b.w0.g_2;

public final class ErrorSinkConsumer implements g_2 {
    public static final ErrorSinkConsumer INSTANCE = new ErrorSinkConsumer();

    /**
     * Drops the throwable unhandled. Only a wrong argument type fails.
     */
    @Override
    public final void accept(Object obj) {
        Throwable th = (Throwable) obj;
    }
}
