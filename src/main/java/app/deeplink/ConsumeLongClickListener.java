/*
 * Stateless shared long-click listener that reports every long press as handled, so nothing
 * further reacts to it.
 */
package app.deeplink;

import android.view.View;

public final class ConsumeLongClickListener implements View.OnLongClickListener {

    public static final ConsumeLongClickListener INSTANCE = new ConsumeLongClickListener();

    @Override
    public final boolean onLongClick(View it) {
        return true;
    }

}
