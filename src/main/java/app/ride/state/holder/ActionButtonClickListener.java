/*
 * Click listener that forwards a tap to the ride-state holder's handleActionClick with the item
 * captured at construction. The clicked view is ignored.
 */
package app.ride.state.holder;

import android.view.View;

import app.syribex.model.CabRideStateItem;

import kotlin.jvm.internal.Intrinsics;

public final class ActionButtonClickListener implements View.OnClickListener {
    public final CabRideStateItem item;
    public final RideStateViewHolder holder;

    public ActionButtonClickListener(RideStateViewHolder rideStateViewHolder, CabRideStateItem cabRideStateItem) {
        this.holder = rideStateViewHolder;
        this.item = cabRideStateItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Both captured references are checked before delegating, so a null holder or item throws
        // here rather than inside the holder.
        Intrinsics.checkNotNullParameter(this.holder, "this$0");
        Intrinsics.checkNotNullParameter(this.item, "$cabRideStateItem");
        this.holder.handleActionClick(this.item);
    }
}
