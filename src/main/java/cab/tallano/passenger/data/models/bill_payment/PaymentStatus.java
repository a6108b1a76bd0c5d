package cab.tallano.passenger.data.models.bill_payment;

/**
 * A bill payment's status as the history list reads it ("paymentStatus"); Gson matches the JSON
 * value to the constant name and leaves other values null.
 */
public enum PaymentStatus {
    FAILED
}
