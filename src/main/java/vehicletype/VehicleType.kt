package vehicletype

/** The kind of vehicle (car, bike, box ...), by the service type that serves it. */
data class VehicleType(val serviceType: Int)
