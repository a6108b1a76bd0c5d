/*
 * RxJava error handler that accepts any Throwable and ignores it, shared through one INSTANCE.
 */
package app.deeplink;

public final class ErrorDiscardConsumer implements io.reactivex.functions.Consumer<Throwable> {
    public static final ErrorDiscardConsumer INSTANCE = new ErrorDiscardConsumer();

    @Override // io.reactivex.functions.Consumer
    public final void accept(Throwable throwable) {
    }
}
