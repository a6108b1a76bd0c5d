/*
 * Click handler that toggles the floating action menu. It reads toggleMode at click time, so a
 * mode changed later still applies.
 */
package app.ui.handlers;

import android.view.View;

import cab.tallano.snappuikit_old.TallanoFloatingActionMenu;

public class MenuToggleClickListener implements View.OnClickListener {
    public final TallanoFloatingActionMenu menu;

    public MenuToggleClickListener(TallanoFloatingActionMenu menu) {
        this.menu = menu;
    }

    @Override
    public void onClick(View view) {
        menu.toggle(menu.toggleMode);
    }
}
