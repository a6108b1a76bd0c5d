/*
 * Defines the fixed set of super app tabs, each carrying a tag, a tracking id and a numeric id
 * derived from the tag. Two companion lookups turn a tag or a numeric id back into a tab.
 */
package cab.tallano.superapp.homepager

/**
 * Identities (tag, tracking id and numeric id) of the super app tabs.
 */
enum class SuperAppTab(val tag: String, val trackId: String) {
    HOME("TAB_HOME", "Home"),
    LOYALTY("TAB_LOYALTY", "Club"),
    SERVICE("SERVICE", "SeeMore"),
    PROMOTION_CENTER("TAB_PROMOTION_CENTER", "Vouchers"),
    ORDER_CENTER("TAB_ORDER_CENTER", "OrderCenter"),
    TALLANO_PRO("TAB_PRO", "Pro"),
    MY_TALLANO("TAB_MY_APP", "MyApp");

    /**
     * Set in init from the tag's hash, so it stays the same as long as the tag string does not
     * change.
     */
    val id: Int

    companion object {
        /**
         * Scans entries in declaration order and returns the first tab whose tag matches exactly,
         * or null if none does.
         */
        fun findOrNull(tag: String): SuperAppTab? {
            var result: SuperAppTab? = null
            for (superAppTab in entries) {
                if (superAppTab.tag == tag) {
                    result = superAppTab
                    break
                }
            }
            return result
        }

        /**
         * If two tags ever hashed alike, this would return whichever of them is declared first.
         */
        fun findOrNull(id: Int): SuperAppTab? {
            var result: SuperAppTab? = null
            for (superAppTab in entries) {
                if (superAppTab.id == id) {
                    result = superAppTab
                    break
                }
            }
            return result
        }
    }

    init {
        id = tag.hashCode()
    }
}
