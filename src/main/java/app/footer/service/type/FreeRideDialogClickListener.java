/*
 * Click handler that closes the view's free-ride dialog through the view's dismiss method,
 * whatever view was clicked.
 */
package app.footer.service.type;

import android.view.View;

import cab.tallano.passenger.units.footer.cab_service_type.CabServiceTypeView;

public final class FreeRideDialogClickListener implements View.OnClickListener {
    public final CabServiceTypeView view;

    public FreeRideDialogClickListener(CabServiceTypeView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        this.view.dismissFreeRideDialog();
    }
}
