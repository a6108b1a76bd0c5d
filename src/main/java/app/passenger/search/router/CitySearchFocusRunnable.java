/*
 * Runnable that moves focus to the city search field and then opens the soft keyboard for it.
 */
package app.passenger.search.router;

import app.ui.animation.KeyboardKt;
import cab.snapp.map.search.unit.SearchView;

public final class CitySearchFocusRunnable implements Runnable {
    public final SearchView view;

    public CitySearchFocusRunnable(SearchView searchView) {
        this.view = searchView;
    }

    @Override
    public final void run() {
        // Focus is requested before the keyboard is shown so that typing goes to this field.
        view.citySearchEt.requestFocus();
        KeyboardKt.showSoftKeyboard(view.citySearchEt);
    }
}
