package cab.tallano.superapp.pro.impl.common.presentation.model

/**
 * Enum representing different types of views in the UI.
 * Each view type corresponds to a specific visual representation of content.
 *
 * @property key The string identifier associated with each view type.
 */
enum class TallanoProViewType(val key: String) {
    /**
     * getSafeValue looks entries up by ordinal, so their order is part of the contract. Inserting
     * or reordering entries changes the type each stored ordinal resolves to.
     */
    BANNER("banner"),  // A view displaying a banner
    PACKAGE("package"),  // A view displaying a package
    TIERED_PACKAGE("tiered_package"), // A view displaying a tiered package
    FLAT_PACKAGE("flat_package"), // A view displaying a flat package
    CARD_PACKAGE("card_package"), // A view displaying a package inside a card
    CARD("card"),  // A view displaying a card
    DIVIDER("divider"),  // A view representing a divider
    CONTENT("content"),  // A view displaying content
    STATUS_CARD("status_card"), // A view displaying a status card
    FAQ("faq"),  // A view displaying a FAQ
    /**
     * The key here is transaction_history, which differs from the entry name.
     */
    HISTORY("transaction_history"),  // A view displaying transaction history
    BUTTON("button"),  // A view displaying a button
    /**
     * getSafeValue returns this for any ordinal with no entry, for example -1 or 13.
     */
    UNKNOWN("unknown");  // A view for unknown or undefined types

    /**
     * Companion object for the [TallanoProViewType] enum.
     * Provides utility functions for handling view types safely.
     */
    companion object {
        /**
         * Retrieves a [TallanoProViewType] by its ordinal value.
         * If the ordinal does not match any existing view type, returns [UNKNOWN].
         *
         * @param ordinal The ordinal value of the view type.
         * @return The corresponding [TallanoProViewType], or [UNKNOWN] if not found.
         */
        fun getSafeValue(ordinal: Int): TallanoProViewType = TallanoProViewType.entries.find { it.ordinal == ordinal } ?: UNKNOWN
    }
}
