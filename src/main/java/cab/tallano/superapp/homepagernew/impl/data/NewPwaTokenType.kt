package cab.tallano.superapp.homepagernew.impl.data

/**
 * Enum representing the types of PWA token.
 *
 * @property key The integer key associated with this token type.
 */
public enum class NewPwaTokenType(public val key: Int) {

    NONE(0),
    ACCESS_TOKEN(1),
    SUPER_APP_TOKEN(2),
    ;

    /**
     * findByKey returns NONE for a null key and for any key without an entry, so 0 and 7 both give
     * NONE.
     */
    public companion object {
        /**
         * Finds the [NewPwaTokenType] that matches the provided key.
         *
         * @param key The key to match.
         * @return The matching [NewPwaTokenType] or [NONE] if no match is found.
         */
        public fun findByKey(key: Int?): NewPwaTokenType =
            entries.firstOrNull { key != null && it.key == key } ?: NONE
    }
}
