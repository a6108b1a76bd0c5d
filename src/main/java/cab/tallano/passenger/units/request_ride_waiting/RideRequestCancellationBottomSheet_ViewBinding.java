/*
 * Looks up the cancellation sheet's four views under a root view, stores them in the sheet's
 * fields, and clears them on unbind. The one-argument constructor uses the dialog window's decor
 * view as the root. Each lookup throws an exception naming the field if the id is missing or the
 * view has the wrong type. unbind works once; a second call throws because target is already null.
 */
package cab.tallano.passenger.units.request_ride_waiting;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.galdeto.passenger.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cab.snapp.snappdialog.widgets.SnappLoading;

public final class RideRequestCancellationBottomSheet_ViewBinding implements Unbinder {
    private RideRequestCancellationBottomSheet target;

    public RideRequestCancellationBottomSheet_ViewBinding(RideRequestCancellationBottomSheet rideRequestCancellationBottomSheet) {
        // Binds against the whole window, so ids anywhere in the dialog's content view are found.
        this(rideRequestCancellationBottomSheet, rideRequestCancellationBottomSheet.getWindow().getDecorView());
    }

    @Override 
    public void unbind() {
        RideRequestCancellationBottomSheet rideRequestCancellationBottomSheet = this.target;
        if (rideRequestCancellationBottomSheet != null) {
            // Clearing target first marks the binding as used, which sends any later unbind to the
            // exception below.
            this.target = null;
            rideRequestCancellationBottomSheet.cancelRequestView = null;
            rideRequestCancellationBottomSheet.returnTv = null;
            rideRequestCancellationBottomSheet.loading = null;
            rideRequestCancellationBottomSheet.cancelTv = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }

    public RideRequestCancellationBottomSheet_ViewBinding(RideRequestCancellationBottomSheet rideRequestCancellationBottomSheet, View view) {
        this.target = rideRequestCancellationBottomSheet;
        // The field is assigned only after its lookup and type check succeed. A missing id
        // therefore stops binding at that point, and the later fields stay unset.
        rideRequestCancellationBottomSheet.cancelRequestView = Utils.findRequiredViewAsType(view, R.id.cancel_ride_request_view, "field 'cancelRequestView'", ConstraintLayout.class);
        rideRequestCancellationBottomSheet.returnTv = Utils.findRequiredViewAsType(view, R.id.cancel_ride_request_return_tv, "field 'returnTv'", AppCompatTextView.class);
        rideRequestCancellationBottomSheet.loading = Utils.findRequiredViewAsType(view, R.id.cancel_ride_request_loading, "field 'loading'", SnappLoading.class);
        rideRequestCancellationBottomSheet.cancelTv = Utils.findRequiredViewAsType(view, R.id.cancel_ride_request_cancel_tv, "field 'cancelTv'", AppCompatTextView.class);
    }
}
