package app.deeplink2;

public final class ErrorDiscardConsumer implements n.b.w0.g_2<Throwable> {
    public static final ErrorDiscardConsumer INSTANCE = new ErrorDiscardConsumer();

    /**
     * Shared stateless instance; accept discards every error it receives.
     */
    @Override // n.b.w0.g_2
    public final void accept(Throwable throwable) {
    }
}
