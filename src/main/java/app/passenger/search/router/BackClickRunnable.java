/*
 * Runnable that forwards a back click to the search view's presenter when run, so the call can be
 * posted or scheduled rather than made inline.
 */
package app.passenger.search.router;

import cab.snapp.map.search.unit.SearchView;

public final class BackClickRunnable implements Runnable {
    public final SearchView view;

    public BackClickRunnable(SearchView searchView) {
        this.view = searchView;
    }

    @Override
    public final void run() {
        this.view.presenter.onBackClicked();
    }
}
