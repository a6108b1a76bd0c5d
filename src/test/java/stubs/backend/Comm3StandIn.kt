package stubs.backend

/** Gives the passenger of [phone] the account email [email], as their profile would. */
fun BackendStub.putEmail(phone: String, email: String) = synchronized(this) {
    passengers.computeIfAbsent(phone) { BackendStub.Passenger(it) }.email = email
}
