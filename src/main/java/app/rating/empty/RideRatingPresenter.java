/*
 * Holds the ratingMode and, once the view exists, attaches a rating-bar listener that holds this
 * presenter. Both mode handlers rebuild the reason list from the interactor's reasons, selection
 * and negative flag, with a matching heading. Submit and close go to the interactor, and the
 * interactor's outcomes come back as resource messages.
 */
package app.rating.empty;

import java.util.List;

import app.cab.servicetype.ReasonsAdapter;
import app.cab.servicetype.ReasonsAdapterCallbacks;
import app.cab.servicetype.RideRatingReasonListener;
import app.galdeto.passenger.R;
import cab.snapp.arch.protocol.BasePresenter;
import cab.tallano.core.data.model.ride_rating.RideRatingReason;
import cab.tallano.passenger.units.ride_rating.RideRatingView;

/**
 * Presenter of the ride rating: a change of stars shows the reasons for them (negative up to three
 * stars, positive above), the answers of the rating request are shown as messages.
 */
public class RideRatingPresenter extends BasePresenter<RideRatingView, RideRatingInteractor> {
    /** The rating right after a ride. */
    public static final int MODE_AFTER_RIDE = 3;
    /** The rating of a ride of the history. */
    public static final int MODE_FROM_HISTORY = 33;

    /**
     * Starts as the after-ride mode until onInitialize stores the given mode.
     */
    public int ratingMode = MODE_AFTER_RIDE;

    public void onInitialize(int mode) {
        ratingMode = mode;
        // Without a view no listener is attached, and a later call is needed to bind it.
        if (getView() != null) {
            getView().setRatingBarListener(new RatingBarChangeListener(this));
        }
    }

    /**
     * Does the same work as handleModeThirtyThree; the mode doesn't change what is shown here.
     */
    public void handleModeThree() {
        showReasonsForRate();
    }

    public void handleModeThirtyThree() {
        showReasonsForRate();
    }

    private void showReasonsForRate() {
        RideRatingInteractor interactor = getInteractor();
        if (getView() == null || interactor == null) {
            return;
        }
        // Submit is enabled before the reasons are checked, so it stays usable even when the list
        // is hidden.
        getView().setSubmitEnabled(true);
        List<RideRatingReason> reasons = interactor.reasonsForRate();
        // A null or empty list hides the panel and returns before any adapter is built.
        if (reasons == null || reasons.isEmpty()) {
            getView().hideReasons();
            return;
        }
        boolean negative = interactor.isNegativeRate();
        // The current selection goes in with the reasons so earlier choices stay marked after a
        // rebuild.
        ReasonsAdapter adapter = new ReasonsAdapter(reasons, interactor.selectedReasonsForRate());
        // The click listener gets the adapter as its source, a listener holding this presenter,
        // and the negative flag as options.
        adapter.itemClickListener = new RideRatingReasonListener(new ReasonsAdapterCallbacks.ReasonSource(adapter),
                new RatingReasonClickListener(this), new ReasonsAdapterCallbacks.ReasonOptions(negative));
        // The heading follows the same negative flag as the options, so heading and reasons agree.
        getView().showReasons(negative ? R.string.ride_rating_negative_reasons : R.string.ride_rating_positive_reasons, adapter);
    }

    public void refreshAfterReasonClick() {
        if (getView() != null) {
            getView().setSubmitEnabled(true);
        }
    }

    public void onSubmitClicked(String comment) {
        if (getInteractor() != null) {
            getInteractor().submitRating(comment);
        }
    }

    public void onCloseClicked() {
        if (getInteractor() != null) {
            getInteractor().finish();
        }
    }

    public void onStarsMissing() {
        showMessage(R.string.ride_rating_choose_stars);
    }

    public void onReasonsUnavailable() {
        if (getView() != null) {
            getView().hideReasons();
        }
    }

    public void onRateSuccess() {
        showMessage(R.string.ride_rating_thanks);
    }

    public void onHasRatedBefore() {
        showMessage(R.string.ride_rating_rated_before);
    }

    public void onRateError() {
        showMessage(R.string.ride_rating_error);
    }

    /**
     * Every message goes through here and is dropped while no view is attached.
     */
    private void showMessage(int message) {
        if (getView() != null) {
            getView().showMessage(message);
        }
    }
}
