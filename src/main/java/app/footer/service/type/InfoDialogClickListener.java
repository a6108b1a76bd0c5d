/*
 * Click handler that delegates to the view's dismissInfoDialogIfAble, ignoring which view was
 * clicked.
 */
package app.footer.service.type;

import android.view.View;

import cab.tallano.passenger.units.footer.cab_service_type.CabServiceTypeView;

public final class InfoDialogClickListener implements View.OnClickListener {
    public final CabServiceTypeView view;

    public InfoDialogClickListener(CabServiceTypeView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        this.view.dismissInfoDialogIfAble();
    }
}
