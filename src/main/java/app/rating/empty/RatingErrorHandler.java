package app.rating.empty;

import cab.snapp.passenger.data_access_layer.core.TallanoDataLayerError;

import java.util.Objects;

/**
 * Error callback for a rate request. It acts only when isFinalAttempt is false.
 */
public final class RatingErrorHandler implements io.reactivex.functions.Consumer {

  public final RideRatingInteractor view;
  public final boolean isFinalAttempt;

  public RatingErrorHandler(RideRatingInteractor rideRatingInteractor, boolean z) {
    this.view = rideRatingInteractor;
    this.isFinalAttempt = z;
  }

  @Override
  public final void accept(Object obj) {
    RideRatingInteractor rideRatingInteractor = this.view;
    boolean z2 = this.isFinalAttempt;
    Throwable th = (Throwable) obj;
    Objects.requireNonNull(rideRatingInteractor);
    // When the flag is true the error is ignored and isLoading is left unchanged.
    if (!z2) {
      rideRatingInteractor.isLoading = false;
      // A throwable that is not a TallanoDataLayerError shows no message but still finishes.
      if (rideRatingInteractor.getPresenter() != null && (th instanceof TallanoDataLayerError)) {
        if (((TallanoDataLayerError) th).getErrorCode() == 1015) {
          rideRatingInteractor.getPresenter().onHasRatedBefore();
        } else {
          rideRatingInteractor.getPresenter().onRateError();
        }
      }
      rideRatingInteractor.finish();
    }
  }
}
