package values

/** A state whose wire form is an integer. */
interface HasValue {
    val value: Int
}
