package cab.tallano.map.area_gateway.impl.unit

/** Which point of the ride the gate picker sets. */
enum class Type { ORIGIN, DESTINATION, SECOND_DESTINATION }
