/*
 * Gathers a ride's price, driver and vehicle details, service type and payment flags into one
 * mutable record.
 */
package cab.tallano.passenger.data.cab.ride.model

import cab.snapp.passenger.data.models.PlateNumber

/**
 * Every property is a var, so equals and hashCode follow current values; mutating an instance used
 * as a map key breaks lookup.
 */
data class RideSummaryEntity(
    var ridePrice: Double,
    var driverName: String?,
    var driverImage: String?,
    var driverCellphone: String?,
    var driverVehicleModel: String?,
    var driverVehiclePlate: PlateNumber?,
    var serviceType: Int,
    var serviceTypeText: String?,
    var creditSufficientForRide: Boolean,
    var userWantsToPayCash: Boolean,
    var ridePaymentStateText: String?,
    var isVehicleMotorCycle: Boolean
)
