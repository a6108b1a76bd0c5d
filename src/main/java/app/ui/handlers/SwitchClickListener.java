/*
 * Click handler that calls toggle() on the switch and then passes the same click to every non-null
 * listener in onClickListeners, in iteration order. Because toggle() runs first, those listeners
 * run after the state change.
 */
package app.ui.handlers;

import android.view.View;

import cab.tallano.snappuikit_old.TallanoSwitch;

import java.util.Iterator;

public class SwitchClickListener implements View.OnClickListener {
    public final TallanoSwitch switchView;

    public SwitchClickListener(TallanoSwitch tallanoSwitch) {
        this.switchView = tallanoSwitch;
    }

    @Override
    public void onClick(View view) {
        this.switchView.toggle();
        Iterator<View.OnClickListener> it = this.switchView.onClickListeners.iterator();
        while (it.hasNext()) {
            View.OnClickListener next = it.next();
            if (next != null) {
                next.onClick(view);
            }
        }
    }
}
