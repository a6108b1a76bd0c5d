package app.cab.servicetype;

import cab.tallano.core.data.model.ride_rating.RideRatingReason;

/** What a tap on a rating reason carries: the adapter it came from and whether the list is the negative one. */
public final class ReasonsAdapterCallbacks {
    private ReasonsAdapterCallbacks() {
    }

    public interface ReasonClickListener {
        void onReasonClicked(RideRatingReason reason, boolean isNegative, ReasonsAdapter adapter);
    }

    public static final class ReasonSource {
        public final ReasonsAdapter value;

        public ReasonSource(ReasonsAdapter value) {
            this.value = value;
        }
    }

    public static final class ReasonOptions {
        public final boolean isNegative;

        public ReasonOptions(boolean isNegative) {
            this.isNegative = isNegative;
        }
    }
}
