package rtl

/** The text kept left-to-right inside right-to-left text (a phone number). */
fun String.forceRtl(): String = "\u2066$this\u2069"
