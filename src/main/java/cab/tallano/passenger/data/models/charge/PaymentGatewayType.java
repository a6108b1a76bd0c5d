/*
 * Lists the three gateway kinds a payment can be routed through.
 */
package cab.tallano.passenger.data.models.charge;

public enum PaymentGatewayType {
    AP_WALLET,
    AP_IPG,
    TALLANO_WALLET
}
