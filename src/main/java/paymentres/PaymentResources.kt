// Resource holders of the payment module, under the names its screens import.
package paymentres

typealias LayoutRes = app.galdeto.passenger.R.layout
typealias StringRes = app.galdeto.passenger.R.string
typealias DrawableRes = app.galdeto.passenger.R.drawable
/** The theme attributes (colours, spaces) that the module's screens read. */
typealias ColorRes = app.galdeto.passenger.R.attr

/** Switches of the payment module's screens. */
object FeatureFlags {
    /** Whether the wallet offers adding funds (the add-fund screen). */
    const val ADD_FUND_ENABLED = true
}
