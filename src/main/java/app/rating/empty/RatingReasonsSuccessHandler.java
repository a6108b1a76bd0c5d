/*
 * Stores a fetched reasons response in a key-value store tied to the activity and in the
 * interactor's rating data, so the reasons are both cached and available right away.
 */
package app.rating.empty;

import app.utils.KeyValueStore;

import cab.snapp.passenger.data_access_layer.network.responses.RideRatingReasonsResponse;

public final class RatingReasonsSuccessHandler implements io.reactivex.functions.Consumer {

  public final RideRatingInteractor view;

  public RatingReasonsSuccessHandler(RideRatingInteractor rideRatingInteractor) {
    this.view = rideRatingInteractor;
  }

  @Override
  public final void accept(Object value) {
    RideRatingReasonsResponse rideRatingReasonsResponse = (RideRatingReasonsResponse) value;
    // Without an activity neither store is written, so the response is dropped.
    if (view.getActivity() != null) {
      new KeyValueStore(view.getActivity()).put("ride_rating_reasons_shared_pref_key", rideRatingReasonsResponse);
      view.ratingData.setRatingReasonsResponse(rideRatingReasonsResponse);
    }
  }
}
