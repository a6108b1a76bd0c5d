/*
 * Shared RxJava error handler whose accept drops every Throwable it receives.
 */
package app.deeplink;

public final class IgnoringErrorConsumer implements io.reactivex.functions.Consumer<Throwable> {
    public static final IgnoringErrorConsumer INSTANCE = new IgnoringErrorConsumer();

    @Override // io.reactivex.functions.Consumer
    public final void accept(Throwable throwable) {
    }
}
