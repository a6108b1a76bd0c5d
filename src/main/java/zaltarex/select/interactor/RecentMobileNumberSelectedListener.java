package zaltarex.select.interactor;

import cab.tallano.fintech.internet_package.internet_package.select.ZaltaRexView;
import cab.snapp.fintech.sim_charge.select.views.RecentMobileNumbersView;

/**
 * An event listener object that will handle autofill triggers on selection of a number from the recent mobile number
 * entry bottom sheet.
 */
public final class RecentMobileNumberSelectedListener implements RecentMobileNumbersView.OnMobileNumberSelectListener {

    /**
     * View.
     */
    public final ZaltaRexView view;


    public RecentMobileNumberSelectedListener(ZaltaRexView view) {
        this.view = view;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void onMobileNumberSelected(String mobileNumber) {
        // With no presenter attached, the selection is ignored and the sheet stays open.
        if (view.presenter != null) {
            view.presenter.onRecentMobileNumberSelected(mobileNumber);
            view.recentMobileNumbersDialog.cancel();
        }
    }
}
