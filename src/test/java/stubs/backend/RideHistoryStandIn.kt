package stubs.backend

/** The ride-history part's store on a running stand-in, for tests to put what the app then reads. */
fun BackendStub.putCredit(phone: String, appCredit: Long, walletCredit: Long?) =
    parts.filterIsInstance<RideHistoryEndpoints>().single().putCredit(phone, appCredit, walletCredit)

/** Holds the scheduling clock still (its free times otherwise move on every 15 minutes of the wall clock). */
fun BackendStub.holdScheduleClock() {
    parts.filterIsInstance<RideHistoryEndpoints>().single().scheduleClock = System.currentTimeMillis() / 1000
}

/** A finished ride of the passenger, as the ride side leaves it; returns its id. */
fun BackendStub.addFinishedRide(phone: String, origin: String, destination: String, price: Long): String =
    parts.filterIsInstance<RideHistoryEndpoints>().single().addFinishedRide(phone, origin, destination, price)

/** The rating stored for a ride: its stars (0 when not rated), reason codes and comment. */
fun BackendStub.rating(rideId: String): Triple<Int, List<Int>, String?> =
    parts.filterIsInstance<RideHistoryEndpoints>().single().rides.getValue(rideId).let { Triple(it.rate, it.reasons.toList(), it.comment) }

/** Sets the about text the stand-in serves. */
fun BackendStub.putAboutContent(content: String) {
    parts.filterIsInstance<RideHistoryEndpoints>().single().aboutContent = content
}

/** Drivers rated the passenger with these stars. */
fun BackendStub.addDriverRates(phone: String, vararg stars: Int) =
    stars.forEach { parts.filterIsInstance<RideHistoryEndpoints>().single().addDriverRate(phone, it) }

/** The passenger earned a badge. */
fun BackendStub.addBadge(phone: String, name: String) = parts.filterIsInstance<RideHistoryEndpoints>().single().addBadge(phone, name)

/** How many access tokens of the passenger still work. */
fun BackendStub.sessions(phone: String): Int = synchronized(this) { accessTokens.values.count { it[0] == phone } }

/** The passenger's accessibility needs as stored. */
fun BackendStub.impairments(phone: String): List<String> = synchronized(this) { passengers.getValue(phone).impairment.map { it.asString } }
