package app.di.cabprofile;

import android.view.KeyEvent;
import android.view.View;

import app.passenger.search.router.SearchInteractor;

public final class DeleteKeyListener implements View.OnKeyListener {
    public final SearchInteractor searchInteractor;

    public DeleteKeyListener(SearchInteractor searchInteractor) {
        this.searchInteractor = searchInteractor;
    }

    // Records whether the last key was DEL; the event is never consumed.
    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        searchInteractor.deleteKeyPressed = keyCode == KeyEvent.KEYCODE_DEL;
        return false;
    }
}
