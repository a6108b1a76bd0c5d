/*
 * Handles a failed rating submission. Unless built as a final attempt, it clears the interactor's
 * loading flag, reports a rated-before or generic error through the presenter, and finishes the
 * interactor.
 */
package app.rating.empty;

import cab.snapp.passenger.data_access_layer.core.TallanoDataLayerError;

import java.util.Objects;

public final class RatingErrorHandler implements io.reactivex.functions.Consumer {

  public final RideRatingInteractor view;
  public final boolean isFinalAttempt;

  public RatingErrorHandler(RideRatingInteractor rideRatingInteractor, boolean isFinalAttempt) {
    this.view = rideRatingInteractor;
    this.isFinalAttempt = isFinalAttempt;
  }

  @Override
  public final void accept(Object error) {
    boolean isFinalAttempt = this.isFinalAttempt;
    Throwable throwable = (Throwable) error;
    Objects.requireNonNull(view);
    if (!isFinalAttempt) {
      view.isLoading = false;
      // A throwable that is not a TallanoDataLayerError shows no message but still finishes.
      if (view.getPresenter() != null && (throwable instanceof TallanoDataLayerError)) {
        // Error code 1015 is the only case routed to onHasRatedBefore; every other data-layer
        // error goes to onRateError.
        if (((TallanoDataLayerError) throwable).getErrorCode() == 1015) {
          view.getPresenter().onHasRatedBefore();
        } else {
          view.getPresenter().onRateError();
        }
      }
      view.finish();
    }
  }
}
