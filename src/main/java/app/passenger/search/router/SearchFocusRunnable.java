/*
 * Runnable that opens the soft keyboard for the search field; unlike the city variant it does not
 * request focus first.
 */
package app.passenger.search.router;

import app.ui.animation.KeyboardKt;
import cab.snapp.map.search.unit.SearchView;

public final class SearchFocusRunnable implements Runnable {
    public final SearchView view;

    public SearchFocusRunnable(SearchView searchView) {
        this.view = searchView;
    }

    @Override
    public final void run() {
        KeyboardKt.showSoftKeyboard(this.view.searchEt);
    }
}
