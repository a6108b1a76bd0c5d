package cab.tallano.passenger.data.models.bill_payment;

/**
 * A payment's status as the bill and internet-package histories read it ("paymentStatus"); Gson
 * matches the JSON value to the constant name and leaves other values null.
 */
public enum PaymentStatus {
    SUCCESSFUL,
    FAILED
}
