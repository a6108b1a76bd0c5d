package stubs.backend

/** The code the stand-in sent to confirm deleting the passenger's account, as the passenger reads it. */
fun BackendStub.deletionCode(phone: String): String? =
    parts.filterIsInstance<RideHistoryEndpoints>().single().deletionCode(phone)

/** A setting of the passenger as the stand-in stores it; null once the account is gone. */
fun BackendStub.setting(phone: String, key: String): Int? = synchronized(this) { passengers[phone]?.settings?.get(key) }
