/*
 * Forwards the cash-by-recipient checkbox state to the interactor through the presenter. The
 * interactor is looked up on each change, so a change made after it is gone is dropped.
 */
package app.boxoptions;

import android.widget.CompoundButton;

public final class CashByRecipientCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final BoxOptionsPresenter presenter;

    public CashByRecipientCheckedListener(BoxOptionsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (presenter.getInteractor() != null) {
            presenter.getInteractor().updateCashByRecipient(isChecked);
        }
    }
}
