/*
 * Click counterpart of RetryClickConsumer: each click runs the stored retry callback, whatever
 * view was clicked.
 */
package cab.snapp.cheetah_module.chat.ui;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class RetryClickListener implements View.OnClickListener {
    public final Function0 onRetryClicked;

    public RetryClickListener(Function0 onRetryClicked) {
        this.onRetryClicked = onRetryClicked;
    }

    @Override
    public final void onClick(View view) {
        onRetryClicked.invoke();
    }
}
