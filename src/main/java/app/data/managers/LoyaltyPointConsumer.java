package app.data.managers;

import app.superapp.syribex.PointsResponse;

import io.reactivex.functions.Consumer;

/**
 * Publishes each non-null points response to the home content manager's loyalty subject, which
 * replays it to new subscribers.
 */
public final class LoyaltyPointConsumer
implements Consumer {
    public final HomeContentManager homeManager;

    public LoyaltyPointConsumer(HomeContentManager homeContentManager) {
        this.homeManager = homeContentManager;
    }

    @Override
    public final void accept(Object object) {
        PointsResponse response = (PointsResponse) object;
        if (response != null) {
            this.homeManager.loyaltyPointSubject.onNext(response);
        }
    }
}
