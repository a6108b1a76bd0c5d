/*
 * Shared listener that does nothing on click, given to the payment adapter's constructor.
 */
package zaltarex.purchasehistory;

import android.view.View;

public final class EmptyClickListener implements View.OnClickListener {
    public static final EmptyClickListener instance;

    static {
        instance = new EmptyClickListener();
    }

    @Override
    public final void onClick(View v) {
        // DO NOTHING
    }
}
