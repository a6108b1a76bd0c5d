package app.deeplink2;

/**
 * Shared stateless instance; accept drops every error without logging or rethrowing.
 */
public final class IgnoringErrorConsumer implements n.b.w0.g_2<Throwable> {
    public static final IgnoringErrorConsumer INSTANCE = new IgnoringErrorConsumer();

    @Override // n.b.w0.g_2
    public final void accept(Throwable throwable) {
    }
}
