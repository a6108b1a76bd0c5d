/*
 * Click listener that passes the captured ride-state item to the holder's handleActionClick, the
 * same call ActionButtonClickListener makes. The clicked view is not used.
 */
package app.ride.state.holder;

import android.view.View;

import app.syribex.model.CabRideStateItem;

import kotlin.jvm.internal.Intrinsics;

public final class CallDriverClickListener implements View.OnClickListener {
    public final CabRideStateItem item;
    public final RideStateViewHolder holder;

    public CallDriverClickListener(RideStateViewHolder rideStateViewHolder, CabRideStateItem cabRideStateItem) {
        this.holder = rideStateViewHolder;
        this.item = cabRideStateItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // A null holder or item throws here, before the holder is reached.
        Intrinsics.checkNotNullParameter(this.holder, "this$0");
        Intrinsics.checkNotNullParameter(this.item, "$cabRideStateItem");
        this.holder.handleActionClick(this.item);
    }
}
