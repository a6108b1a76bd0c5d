package address

/** One geocoded address: its text and point. */
data class Address(val address: String?, val latitude: Double, val longitude: Double)
