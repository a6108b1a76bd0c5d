/*
 * Success callback for the loyalty points subscription. It casts each item to PointsResponse,
 * passes a present point to the presenter as a long, and reports a missing point the same way as a
 * stream error.
 */
package home.pager2;

import app.superapp.syribex.PointsResponse;

public final class LoyaltyPointSuccessConsumer implements io.reactivex.functions.Consumer {
    public final HomePager2Interactor interactor;

    @Override public final void accept(Object item) {
        // Because the Consumer is raw, this cast throws if the stream emits anything other than a
        // PointsResponse.
        PointsResponse response = (PointsResponse) item;
        if (response.getPoint() != null) {
            // The presenter is looked up on each emission, so nothing is delivered while none is
            // attached.
            HomePager2Presenter presenter = interactor.getPresenter();
            if (presenter != null) {
                presenter.onLoyaltyPointReady(response.getPoint().longValue());
            }
        } else {
            HomePager2Presenter presenter = interactor.getPresenter();
            if (presenter != null) {
                presenter.onLoyaltyPointError();
            }
        }
    }

    public LoyaltyPointSuccessConsumer(HomePager2Interactor interactor) {
        this.interactor = interactor;
    }
}
