package app.rating.empty;

import cab.snapp.passenger.data_access_layer.core.TallanoDataLayerError;

import java.util.Objects;

/**
 * Error callback for a rate request. It acts only when isFinalAttempt is false.
 */
public final class RatingErrorHandler implements io.reactivex.functions.Consumer {

  public final RideRatingInteractor view;
  public final boolean isFinalAttempt;

  public RatingErrorHandler(RideRatingInteractor rideRatingInteractor, boolean isFinalAttempt) {
    this.view = rideRatingInteractor;
    this.isFinalAttempt = isFinalAttempt;
  }

  @Override
  public final void accept(Object error) {
    RideRatingInteractor rideRatingInteractor = this.view;
    boolean isFinalAttempt = this.isFinalAttempt;
    Throwable throwable = (Throwable) error;
    Objects.requireNonNull(rideRatingInteractor);
    // When the flag is true the error is ignored and isLoading is left unchanged.
    if (!isFinalAttempt) {
      rideRatingInteractor.isLoading = false;
      // A throwable that is not a TallanoDataLayerError shows no message but still finishes.
      if (rideRatingInteractor.getPresenter() != null && (throwable instanceof TallanoDataLayerError)) {
        if (((TallanoDataLayerError) throwable).getErrorCode() == 1015) {
          rideRatingInteractor.getPresenter().onHasRatedBefore();
        } else {
          rideRatingInteractor.getPresenter().onRateError();
        }
      }
      rideRatingInteractor.finish();
    }
  }
}
