package cab.tallano.core.data.model.side_menu

/**
 * HeaderItem
 *
 * @param userName a String or null
 * @param phoneNumber a String or null
 * @param photoUrl a String or null
 */
data class HeaderItem(var userName: String?, var phoneNumber: String?, var photoUrl: String?) {
    companion object {
        /**
         * Lets Java call HeaderItem.empty() directly; returns all-null fields, which are vars so
         * they can be filled later.
         */
        @JvmStatic
        fun empty() = HeaderItem(null, null, null)
    }
}
