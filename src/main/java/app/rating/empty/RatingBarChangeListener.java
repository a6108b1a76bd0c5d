package app.rating.empty;

import cab.snapp.snappuikit_old.ratingbar.BaseRatingBar;

public final class RatingBarChangeListener implements BaseRatingBar.OnRatingChangeListener {

  public final RideRatingPresenter presenter;

  public RatingBarChangeListener(RideRatingPresenter rideRatingPresenter) {
    this.presenter = rideRatingPresenter;
  }

  @Override
  public final void onRatingChange(BaseRatingBar baseRatingBar, float rating) {
    RideRatingPresenter rideRatingPresenter = this.presenter;
    if (rideRatingPresenter.getInteractor() != null) {
      // The cast truncates, so 3.5 stars is stored as 3.
      rideRatingPresenter.getInteractor().updateStarRate((int) rating);
      int ratingMode = rideRatingPresenter.ratingMode;
      // Only modes 3 and 33 get extra handling. Any other mode just stores the rate.
      if (ratingMode == 3) {
        rideRatingPresenter.handleModeThree();
      } else if (ratingMode == 33) {
        rideRatingPresenter.handleModeThirtyThree();
      }
    }
  }
}
