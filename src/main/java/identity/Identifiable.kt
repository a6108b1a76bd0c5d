package identity

/** A value the map log names by a number (a log context). */
interface Identifiable {
    val id: Int
}
