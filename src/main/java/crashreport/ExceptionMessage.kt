package crashreport

/** A reported event: its keys and values. */
data class ExceptionMessage(val data: Map<String, String>)
