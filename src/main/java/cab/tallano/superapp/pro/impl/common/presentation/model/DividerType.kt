package cab.tallano.superapp.pro.impl.common.presentation.model

/**
 * Enum representing different types of dividers for the UI.
 * Each divider type corresponds to a specific visual representation.
 *
 * @property key The string identifier associated with each divider type.
 */
enum class DividerType(val key: String) {
    /**
     * Lookup compares these keys exactly, so renaming one breaks matching for that value. THIN is
     * also the fallback, so a null or unrecognised key shows a thin line.
     */
    THIN("light_line"),           // A thin line divider
    BOLD("bold_line"),            // A bold line divider
    BOLD_WITH_SPACE("bold_with_space");  // A bold line divider with space

    /**
     * Companion object for the [DividerType] enum.
     * Provides utility functions for retrieving divider types by their keys.
     */
    companion object {
        /**
         * Retrieves a [DividerType] by its associated key.
         * If no matching key is found, returns the default divider type [THIN].
         *
         * @param key The string key to search for.
         * @return The corresponding [DividerType], or [THIN] if not found.
         */
        fun getDividerTypeByKey(key: String?): DividerType = entries.find { it.key == key } ?: THIN
    }
}
