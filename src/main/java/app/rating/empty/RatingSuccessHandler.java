/*
 * Handles a successful rating submission. Unless built as a final attempt, it reports the star
 * rate and selected reasons as an analytics event, updates the cached rating for the ride, tells
 * the presenter, marks the interactor as rated and finishes it.
 */
package app.rating.empty;

import cab.snapp.snappnetwork.model.SnappNetworkResponseModel;

import app.core.client.units.history.RatingCacheUpdater;

import app.deeplink.ReportManagerHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public final class RatingSuccessHandler implements io.reactivex.functions.Consumer {

    public final RideRatingInteractor view;

    public final boolean isFinalAttempt;

    public RatingSuccessHandler(RideRatingInteractor rideRatingInteractor, boolean isFinalAttempt) {
        this.view = rideRatingInteractor;
        this.isFinalAttempt = isFinalAttempt;
    }


    @Override

    public final void accept(Object response) {

        boolean isFinalAttempt = this.isFinalAttempt;

        SnappNetworkResponseModel tallanoNetworkResponseModel = (SnappNetworkResponseModel) response;

        Objects.requireNonNull(view);
        // The response is cast but never read; every reported value comes from the interactor's
        // rating data.
        if (!isFinalAttempt) {
            HashMap<String, Object> map = new HashMap<>();
            map.put(ReportManagerHelper.RideRatingAttributes.RIDE_RATING_RATE_SCORE_ATTRIBUTE_LABEL, String.valueOf(view.ratingData.getStarRate()));
            ArrayList arrayList = new ArrayList();
            // Reason ids are turned into strings so that Gson writes them as a JSON string array;
            // for example, ids 2 and 5 give ["2","5"].
            for (Integer positiveReason : view.ratingData.getSelectedPositiveReason()) {
                arrayList.add(String.valueOf(positiveReason));
            }
            ArrayList arrayList2 = new ArrayList();
            for (Integer negativeReason : view.ratingData.getSelectedNegativeReason()) {
                arrayList2.add(String.valueOf(negativeReason));
            }
            // An empty reason list adds no key, so the event may carry only the score.
            if (arrayList.size() > 0) {
                map.put(ReportManagerHelper.RideRatingAttributes.RIDE_RATING_POSITIVE_REASONS_ATTRIBUTE_LABEL, new com.google.gson.Gson().toJson(arrayList));
            }
            if (arrayList2.size() > 0) {
                map.put(ReportManagerHelper.RideRatingAttributes.RIDE_RATING_NEGATIVE_REASONS_ATTRIBUTE_LABEL, new com.google.gson.Gson().toJson(arrayList2));
            }
            view.reportManager.reportWebengageEvent(ReportManagerHelper.RideRatingEvent.RATING, map);
            RatingCacheUpdater.updateRatingForRide(view.ratingData.getRideId(), view.ratingData.getStarRate());
            // Loading is cleared before the presenter callback, and isRated is set even when there
            // is no presenter.
            view.isLoading = false;
            if (view.getPresenter() != null) {
                view.getPresenter().onRateSuccess();
            }
            view.isRated = true;
            view.finish();
        }
    }
}
