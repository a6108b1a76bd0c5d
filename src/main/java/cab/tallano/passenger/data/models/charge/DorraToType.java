package cab.tallano.passenger.data.models.charge;

/**
 * The kind of a SIM charge, as the "type" key of QuickCharge, QuickPackage and
 * TallanoChargeRechargeRequest. No file names one of its values (callers only hand the type on,
 * see ChargePaymentSuccessConsumer), so no constant is declared: Gson reads an unknown value as
 * null, which the models already allow for.
 */
public enum DorraToType {
}
