/*
 * Stateless RxJava predicate, shared through INSTANCE, that passes any non-null item and drops
 * null ones.
 */
package app.ticket.presenter;

import io.reactivex.functions.Predicate;

public final class NonNullRideInfoPredicate implements Predicate {
    public static final NonNullRideInfoPredicate INSTANCE = new NonNullRideInfoPredicate();

    @Override
    public boolean test(Object rideHistoryInfo) {
        return rideHistoryInfo != null;
    }
}
