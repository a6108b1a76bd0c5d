package cab.tallano.supernova.api.model

enum class FormatType(val rawValue: String) {
    WEBP("webp"),
    PNG("png"),
    JPEG("jpg"),
    GIF("gif");

    companion object {

        /**
         * Retrieves a FormatType enum constant based on the given format string.
         *
         * This function searches for a FormatType with a rawValue that matches the provided format string.
         * If a match is found, the corresponding FormatType is returned; otherwise, it returns null.
         *
         * @param key The string representation of the format type.
         * @return The FormatType enum that corresponds to the format string, or null if no match is found.
         */
        fun getFormatTypeByRawValue(key: String): FormatType? {
            // Matching is exact and case-sensitive against rawValue, so "jpeg" or "PNG" return
            // null; JPEG's raw value is "jpg".
            return FormatType.entries.find { it.rawValue == key }
        }
    }
}
