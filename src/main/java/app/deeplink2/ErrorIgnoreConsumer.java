package app.deeplink2;

import n.b.w0.g_2;

public final class ErrorIgnoreConsumer implements g_2 {
    public static final ErrorIgnoreConsumer INSTANCE = new ErrorIgnoreConsumer();

    /**
     * Swallows the error. A non-Throwable argument throws ClassCastException.
     */
    @Override
    public final void accept(Object obj) {
        Throwable th = (Throwable) obj;
    }
}
