package app.rating.empty;

import java.util.List;

import app.core.passenger.data.ConfigDataManager;
import app.core.passenger.data.RideDataManager;
import app.data.managers.HomeContentManager;
import app.data.managers.RideInfoManager;
import app.deeplink.ReportManagerHelper;
import app.rider.passenger.BaseApplication;
import cab.snapp.arch.protocol.BaseInteractor;
import cab.snapp.passenger.data_access_layer.core.TallanoDataLayer;
import cab.snapp.passenger.data_access_layer.network.responses.RideRatingReasonsResponse;
import cab.tallano.core.data.model.ride_rating.RideRatingReason;
import cab.tallano.ride.history_api.RideHistoryRatingData;

/**
 * Interactor of the ride rating: the ride is the one of the arguments (a ride of the history, under
 * RATING_DATA_KEY) or else the ride that just finished. It fetches the reasons offered, keeps the
 * stars and reasons chosen and sends the rating; the answer's handlers report it and leave.
 */
public class RideRatingInteractor extends BaseInteractor<RideRatingEmptyRouter, RideRatingPresenter> {
    public static final String RATING_DATA_KEY = "RIDE_HISTORY_RATING_DATA";
    /** At or below this many stars the negative reasons are offered, above it the positive ones. */
    static final int NEGATIVE_MAX_STARS = 3;

    public ReportManagerHelper reportManager;
    public ConfigDataManager configDataManager;
    public RideInfoManager chatDataManager;
    public TallanoDataLayer dataLayer;
    public RideDataManager rideDataManager;
    public HomeContentManager superAppDataManager;

    public final RatingData ratingData = new RatingData();
    public boolean isLoading;
    public boolean isRated;
    private boolean fromHistory;

    @Override
    public void onUnitCreated() {
        super.onUnitCreated();
        BaseApplication.get().getDataManagerComponent().inject(this);
        RideHistoryRatingData fromArguments = getArguments() == null ? null : getArguments().getParcelable(RATING_DATA_KEY);
        fromHistory = fromArguments != null;
        ratingData.setRideId(fromHistory ? fromArguments.getRideId() : rideDataManager.getRideId());
        if (getPresenter() != null) {
            getPresenter().onInitialize(fromHistory ? RideRatingPresenter.MODE_FROM_HISTORY : RideRatingPresenter.MODE_AFTER_RIDE);
        }
        addDisposable(dataLayer.getRatingReasons()
                .subscribe(new RatingReasonsSuccessHandler(this), new RatingFailureHandler(this)));
    }

    public void updateStarRate(int starRate) {
        ratingData.setStarRate(starRate);
    }

    /** Whether the stars given ask for the negative reasons. */
    boolean isNegativeRate() {
        return ratingData.getStarRate() <= NEGATIVE_MAX_STARS;
    }

    /** The reasons offered for the stars given; null before they arrive. */
    List<RideRatingReason> reasonsForRate() {
        RideRatingReasonsResponse reasons = ratingData.getRatingReasonsResponse();
        if (reasons == null) {
            return null;
        }
        return isNegativeRate() ? reasons.getNegativeReasons() : reasons.getPositiveReasons();
    }

    List<Integer> selectedReasonsForRate() {
        return isNegativeRate() ? ratingData.getSelectedNegativeReason() : ratingData.getSelectedPositiveReason();
    }

    public void toggleReason(RideRatingReason reason, boolean isNegative) {
        List<Integer> selected = isNegative ? ratingData.getSelectedNegativeReason() : ratingData.getSelectedPositiveReason();
        if (!selected.remove(Integer.valueOf(reason.getCode()))) {
            selected.add(reason.getCode());
        }
    }

    /** Sends the rating once: not while one is on its way, nor without stars or a ride. */
    public void submitRating(String comment) {
        if (isLoading || isRated || ratingData.getRideId() == null) {
            return;
        }
        if (ratingData.getStarRate() == 0) {
            if (getPresenter() != null) {
                getPresenter().onStarsMissing();
            }
            return;
        }
        isLoading = true;
        addDisposable(dataLayer.rateRide(ratingData.getRideId(), ratingData.getStarRate(), selectedReasonsForRate(), comment)
                .subscribe(new RatingSuccessHandler(this, false), new RatingErrorHandler(this, false)));
    }

    /** The reasons could not be had: the rating goes on with stars and a comment only. */
    public void onFailure() {
        if (getPresenter() != null) {
            getPresenter().onReasonsUnavailable();
        }
    }

    /** Back to the history from one of its rides, else (the finished ride is done) to the empty screen over the map. */
    public void finish() {
        if (getRouter() == null) {
            return;
        }
        if (fromHistory) {
            getRouter().navigateUp();
        } else {
            rideDataManager.onFinishedRideClosed();
            getRouter().routeBackToEmpty();
        }
    }
}
