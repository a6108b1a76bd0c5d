package stubs.backend

/** The ride-history part's store on a running stand-in, for tests to put what the app then reads. */
fun BackendStub.putCredit(phone: String, appCredit: Long, walletCredit: Long?) =
    parts.filterIsInstance<RideHistoryEndpoints>().single().putCredit(phone, appCredit, walletCredit)
