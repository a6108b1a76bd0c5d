/*
 * Handles a tap on a rating reason. It toggles the reason in the interactor's selection, redraws
 * the reason list, asks the presenter to refresh, then logs a nested analytics event.
 */
package app.rating.empty;

import app.cab.servicetype.ReasonsAdapter;
import app.cab.servicetype.ReasonsAdapterCallbacks;

import cab.tallano.core.data.model.ride_rating.RideRatingReason;

import core.common.util.manager.analytics.json.JsonParams;
import app.deeplink.ReportManagerHelper;

import java.util.Objects;

public final class RatingReasonClickListener implements ReasonsAdapterCallbacks.ReasonClickListener {

  public final RideRatingPresenter presenter;

  public RatingReasonClickListener(RideRatingPresenter rideRatingPresenter) {
    this.presenter = rideRatingPresenter;
  }

  @Override
  public final void onReasonClicked(RideRatingReason rideRatingReason, boolean isNegative, ReasonsAdapter reasonsAdapter) {
    if (presenter.getInteractor() != null) {
      presenter.getInteractor().toggleReason(rideRatingReason, isNegative);
      // notifyDataSetChanged rebinds every row, so the toggled reason's new state is shown without
      // knowing its position.
      reasonsAdapter.notifyDataSetChanged();
      presenter.refreshAfterReasonClick();
      Objects.requireNonNull(presenter.getInteractor());
      // The event is sent under the key Finished, with rating set to clickOnReason.
      shared.json.AnalyticsEvent jsonBuilder = new JsonParams.JsonBuilder().addKeyValue("rating", "clickOnReason").build();
      ReportManagerHelper.getInstance().sendNestedEventViaAppmetrica("Finished", jsonBuilder);
    }
  }
}
