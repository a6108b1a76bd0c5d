/*
 * Click listener that does nothing, shared as a single instance by the history adapter.
 */
package sim.charge.history;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {

    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public final void onClick(View v) {
    }
}
