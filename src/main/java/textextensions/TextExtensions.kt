package textextensions

/** Embeds [text] right-to-left, so a number keeps its place inside right-to-left text. */
fun forceRtl(text: String): String = "\u202B$text\u202C"
