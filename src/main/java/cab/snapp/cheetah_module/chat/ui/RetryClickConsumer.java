/*
 * RxJava consumer that ignores each emitted item and runs the stored retry callback, which must be
 * non-null.
 */
package cab.snapp.cheetah_module.chat.ui;

import kotlin.jvm.functions.Function0;

import io.reactivex.functions.Consumer;

public final class RetryClickConsumer implements Consumer {

    public final Function0 onRetryClicked;

    public RetryClickConsumer(Function0 onRetryClicked) {
        this.onRetryClicked = onRetryClicked;
    }

    @Override
    public final void accept(Object p0) {
        onRetryClicked.invoke();
    }

}
