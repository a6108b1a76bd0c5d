package SI

/** A listener of one value. */
typealias ActionFunction1<P, R> = (P) -> R
