package stubs.backend

/** The last SOS of a ride at the stand-in: its status, the locations and the notes it got; null when none. */
fun BackendStub.sosOfRide(rideId: String): Triple<String, List<Pair<Double, Double>>, List<String>>? =
    parts.filterIsInstance<RideHistoryEndpoints>().single().sosOfRide(rideId)
        ?.let { sos -> Triple(sos.status, sos.locations.map { it[0] to it[1] }, sos.notes.toList()) }

/** The safety team moves a ride's SOS on (picked, finished, rejected). */
fun BackendStub.moveSosOfRide(rideId: String, status: String) =
    parts.filterIsInstance<RideHistoryEndpoints>().single().let { it.moveSos(it.sosOfRide(rideId).id, status) }
