/*
 * Calls the interactor's card-input report each time the watched view gains focus; losing focus,
 * or a missing interactor, sends nothing.
 */
package app.di.cabprofile;

import android.view.View;

public final class TallanoCardFocusListener implements View.OnFocusChangeListener {
    public final TopUpPaymentPresenter presenter;

    public TallanoCardFocusListener(TopUpPaymentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus && presenter.getInteractor() != null) {
            presenter.getInteractor().reportTabTallanoCardInput();
        }
    }
}
