/*
 * Forwards rating bar changes to the presenter's interactor as a whole star count, then lets the
 * presenter react according to its current rating mode.
 */
package app.rating.empty;

import cab.snapp.snappuikit_old.ratingbar.BaseRatingBar;

public final class RatingBarChangeListener implements BaseRatingBar.OnRatingChangeListener {

  public final RideRatingPresenter presenter;

  public RatingBarChangeListener(RideRatingPresenter rideRatingPresenter) {
    this.presenter = rideRatingPresenter;
  }

  @Override
  public final void onRatingChange(BaseRatingBar baseRatingBar, float rating) {
    // While the presenter has no interactor, nothing happens, not even the mode handling.
    if (presenter.getInteractor() != null) {
      // The cast truncates toward zero, so a rating of 3.5 is stored as 3.
      presenter.getInteractor().updateStarRate((int) rating);
      int ratingMode = presenter.ratingMode;
      if (ratingMode == 3) {
        presenter.handleModeThree();
      } else if (ratingMode == 33) {
        presenter.handleModeThirtyThree();
      }
    }
  }
}
