/*
 * Handles a click on the accept-terms button. Only when the given checkbox is checked does it tell
 * the view's presenter that the terms were accepted and then dismiss the view's intercity bottom
 * sheet. A null or unchecked checkbox makes the click do nothing.
 */
package app.footer.service.type;

import android.view.View;
import android.widget.CheckBox;

import cab.tallano.passenger.units.footer.cab_service_type.CabServiceTypeView;
import cab.tallano.snappuikit_old.TallanoCheckBox;

import android.app.Dialog;

public final class AcceptTermsClickListener implements View.OnClickListener {
    public final TallanoCheckBox checkBox;
    public final CabServiceTypeView view;

    public AcceptTermsClickListener(TallanoCheckBox checkBox, CabServiceTypeView view) {
        this.checkBox = checkBox;
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        CheckBox checkBox = this.checkBox;
        if (checkBox != null && checkBox.isChecked()) {
            // The presenter is told before the sheet is dismissed. A null presenter or sheet skips
            // only its own step.
            CabServiceTypePresenter presenter = this.view.presenter;
            if (presenter != null) {
                presenter.onAcceptTermsBtnClicked();
            }
            Dialog termsDialog = this.view.intercityBottomSheet;
            if (termsDialog != null) {
                termsDialog.dismiss();
            }
        }
    }
}
