package h.a.k.chat.ui;

import kotlin.jvm.functions.Function0;

import n.b.w0.g_2;

public final class RetryClickConsumer implements g_2 {

    public final Function0 onRetryClicked;

    public RetryClickConsumer(Function0 onRetryClicked) {
        this.onRetryClicked = onRetryClicked;
    }

    @Override
    public final void accept(Object p0) {
        // The emitted value is ignored, and every item triggers a retry.
        onRetryClicked.invoke();
    }

}
