/*
 * Turns ReasonsAdapter row clicks into ReasonClickListener calls, adding the negative flag from
 * reasonOptions and the value from reasonSource; the row position is not passed on.
 */
package app.cab.servicetype;

import cab.tallano.core.data.model.ride_rating.RideRatingReason;

import java.util.Objects;

public final class RideRatingReasonListener implements ReasonsAdapter.OnItemClickListener {
    public final ReasonsAdapterCallbacks.ReasonSource reasonSource;
    public final ReasonsAdapterCallbacks.ReasonClickListener reasonListener;
    public final ReasonsAdapterCallbacks.ReasonOptions reasonOptions;

    public RideRatingReasonListener(ReasonsAdapterCallbacks.ReasonSource reasonSource, ReasonsAdapterCallbacks.ReasonClickListener reasonListener, ReasonsAdapterCallbacks.ReasonOptions reasonOptions) {
        this.reasonSource = reasonSource;
        this.reasonListener = reasonListener;
        this.reasonOptions = reasonOptions;
    }

    @Override
    public final void onItemClick(int position, RideRatingReason reason) {
        // Throws NullPointerException when reasonSource is null, even if there is no listener to
        // call.
        Objects.requireNonNull(reasonSource);
        if (reasonListener != null) {
            // isNegative and value are read at click time, so changes made to those objects after
            // construction show up in later clicks.
            reasonListener.onReasonClicked(reason, reasonOptions.isNegative, reasonSource.value);
        }

    }
}
