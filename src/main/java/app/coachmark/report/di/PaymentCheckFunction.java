package app.coachmark.report.di;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Function over a list of strings. It pays the ride cost and returns TRUE only when the second
 * element equals "payment", ignoring case. For example, ["x", "Payment"] gives TRUE. A null list
 * or one with fewer than two elements gives FALSE.
 */
public final class PaymentCheckFunction implements Function1 {
    public final RideInteractor interactor;

    public PaymentCheckFunction(RideInteractor rideInteractor) {
        this.interactor = rideInteractor;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        List list = (List) value;
        if (list != null && list.size() > 1 && ((String) list.get(1)).equalsIgnoreCase("payment")) {
            interactor.payCost();
            return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }
}
