/*
 * Copies the watched view's focus into the presenter's hasTopUpFocus flag, then passes the same
 * value to both interactor report calls. The flag is set even with no interactor, so it always
 * matches the last focus change.
 */
package app.di.cabprofile;

import android.view.View;

public final class TopUpFocusListener implements View.OnFocusChangeListener {
    public final TopUpPaymentPresenter presenter;

    public TopUpFocusListener(TopUpPaymentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        presenter.hasTopUpFocus = hasFocus;
        if (presenter.getInteractor() != null) {
            presenter.getInteractor().reportTopUpModalShowCloseToAppMetrica(hasFocus);
            presenter.getInteractor().reportTabExtendToAppMetrica(hasFocus);
        }
    }
}
