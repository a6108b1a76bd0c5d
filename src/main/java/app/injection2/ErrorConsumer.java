package app.injection2;

import n.b.w0.g_2;

public final class ErrorConsumer implements g_2 {
    /**
     * Shared stateless instance, so one object can serve every subscription.
     */
    public static final ErrorConsumer instance = new ErrorConsumer();

    @Override
    public void accept(Object o) {
        // Errors are ignored
        Throwable throwable = (Throwable) o;
        int i = DataManagerHost.MAIN_HEADER_CHANNEL_OPTIONS_SHOW;
    }
}
