/*
 * Reacts to any error by calling the interactor's onFailure; the error itself is ignored.
 */
package app.rating.empty;

public final class RatingFailureHandler implements io.reactivex.functions.Consumer {

  public final RideRatingInteractor view;

  public RatingFailureHandler(RideRatingInteractor rideRatingInteractor) {
    this.view = rideRatingInteractor;
  }

  @Override
  public final void accept(Object error) {
    this.view.onFailure();
  }
}
