package zaltarex.select.interactor;

import android.view.View;

import cab.tallano.fintech.internet_package.internet_package.select.ZaltaRexView;

/**
 * An event listener object that will dismiss the recent mobile number entry bottom sheet, when the cancel button is clicked.
 */
public final class SheetCancelClickListener implements View.OnClickListener {

    /**
     * View.
     */
    public final ZaltaRexView view;

    public SheetCancelClickListener(ZaltaRexView view) {
        this.view = view;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void onClick(View v) {
        // Only the recent mobile numbers sheet is closed.
        view.recentMobileNumbersDialog.cancel();
    }
}
