package paymentres

/** Switches of the payment module's screens. */
object FeatureFlags {
    /** Whether the wallet offers adding funds (the add-fund screen). */
    const val ADD_FUND_ENABLED = true
}
