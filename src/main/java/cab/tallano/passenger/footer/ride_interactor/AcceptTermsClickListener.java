/*
 * Handles the accept tap in the terms dialog. Only when the terms checkbox exists and is ticked
 * does it report acceptance to the footer view's presenter, then dismiss the terms dialog.
 */
package cab.tallano.passenger.footer.ride_interactor;

import android.view.View;

import cab.tallano.passenger.units.footer.ride_request_footer.RideRequestFooterView;
import cab.tallano.snappuikit_old.TallanoCheckBox;

public final class AcceptTermsClickListener implements View.OnClickListener {

    public final RideRequestFooterView view;
    public final TallanoCheckBox termsCheckBox;

    public AcceptTermsClickListener(RideRequestFooterView view, TallanoCheckBox termsCheckBox) {
        this.view = view;
        this.termsCheckBox = termsCheckBox;
    }

    @Override
    public final void onClick(View view) {
        // If the box is unticked or absent, the tap does nothing and the dialog stays open.
        if (this.termsCheckBox != null && this.termsCheckBox.isChecked()) {
            this.view.presenter.onAcceptTermsBtnClicked();
            this.view.termsDialog.dismiss();
        }
    }


}
