package app.data.managers;

import app.superapp.syribex.PointsResponse;

import io.reactivex.functions.Consumer;

/**
 * On a points fetch error, gives loyalty subscribers an empty PointsResponse, but only when no
 * point value is known yet.
 */
public final class LoyaltyErrorConsumer
implements Consumer {
    public final HomeContentManager homeManager;

    public LoyaltyErrorConsumer(HomeContentManager homeContentManager) {
        this.homeManager = homeContentManager;
    }

    @Override
    public final void accept(Object object) {
        // A point that is already known is kept as it is, so a failed refresh does not overwrite
        // it.
        if (this.homeManager.getLoyaltyPoint() == null) {
            this.homeManager.loyaltyPointSubject.onNext(new PointsResponse());
        }
    }
}
