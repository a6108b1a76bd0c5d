/*
 * On click, asks the presenter's current view to dismiss its free-ride dialog. If the presenter
 * has no view at that moment, the click does nothing.
 */
package cab.tallano.passenger.footer.ride_interactor;

import android.view.View;

public final class DismissFreeRideClickListener implements View.OnClickListener {

    public final RideRequestFooterPresenter presenter;

    public DismissFreeRideClickListener(RideRequestFooterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onClick(View view) {
        if (this.presenter.getView() != null) {
            this.presenter.getView().dismissFreeRideDialog();
        }
    }


}
