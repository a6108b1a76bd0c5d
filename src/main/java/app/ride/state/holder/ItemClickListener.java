/*
 * Forwards a click on its view as onRideStateCardClicked on the holder's listener. The listener is
 * read from the holder at click time, not at construction.
 */
package app.ride.state.holder;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ItemClickListener implements View.OnClickListener {
    public final RideStateViewHolder holder;

    public ItemClickListener(RideStateViewHolder rideStateViewHolder) {
        this.holder = rideStateViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(this.holder, "this$0");
        this.holder.listener.onRideStateCardClicked();
    }
}
