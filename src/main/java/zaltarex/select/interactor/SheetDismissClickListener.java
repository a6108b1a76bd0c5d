package zaltarex.select.interactor;

import android.view.View;

import cab.tallano.fintech.internet_package.internet_package.select.ZaltaRexView;

/**
 * An event listener object that will dismiss the SIM type entry bottom sheet, when the cancel button is clicked.
 */
public final class SheetDismissClickListener implements View.OnClickListener {

    /**
     * View.
     */
    public final ZaltaRexView view;

    public SheetDismissClickListener(ZaltaRexView view) {
        this.view = view;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void onClick(View v) {
        // Only the SIM type sheet is closed; the recent numbers sheet has its own listener.
        view.simTypeDialog.cancel();
    }
}
