/*
 * Immutable value pairing a numeric payment state with its text; equality compares both.
 */
package cab.tallano.passenger.data.cab.ride.model

data class RidePaymentEntity(val state: Int, val text: String)
