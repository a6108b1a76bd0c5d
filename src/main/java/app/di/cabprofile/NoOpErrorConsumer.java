package app.di.cabprofile;

public final class NoOpErrorConsumer implements n.b.w0.g_2 {
    public static final NoOpErrorConsumer INSTANCE = new NoOpErrorConsumer();

    // Errors are ignored.
    @Override
    public final void accept(Object o) {
        Throwable error = (Throwable) o;
    }
}
