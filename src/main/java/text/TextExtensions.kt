package text

/** This string followed by [other], as a base URL and a path are joined. */
fun String.concatenate(other: String): String = this + other
