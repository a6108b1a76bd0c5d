/*
 * Handles a click on one ReasonsAdapter row: it keeps the row's position and reason from bind time
 * and passes both to the adapter's itemClickListener.
 */
package app.cab.servicetype;

import android.view.View;

import cab.tallano.core.data.model.ride_rating.RideRatingReason;

public final class RideRatingClickListener implements View.OnClickListener {
    public final ReasonsAdapter owner;
    public final int position;
    public final RideRatingReason reason;

    public RideRatingClickListener(ReasonsAdapter owner, int position, RideRatingReason reason) {
        this.owner = owner;
        this.position = position;
        this.reason = reason;
    }

    @Override
    public final void onClick(View v) {
        int position = this.position;
        // The listener is read from the adapter at click time, so one set after binding still
        // applies; when it is null the click does nothing.
        ReasonsAdapter.OnItemClickListener listener = owner.itemClickListener;
        if (listener != null) {
            listener.onItemClick(position, reason);
        }
    }
}
