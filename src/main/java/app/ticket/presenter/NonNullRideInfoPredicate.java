package app.ticket.presenter;

import n.b.w0.q_2;

public final class NonNullRideInfoPredicate implements q_2 {
    /**
     * Stateless, so one shared instance serves every caller. No type check is made.
     */
    public static final NonNullRideInfoPredicate INSTANCE = new NonNullRideInfoPredicate();

    @Override
    public boolean test(Object rideHistoryInfo) {
        return rideHistoryInfo != null;
    }
}
