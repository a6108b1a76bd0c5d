// Resource holders of the cab's main screen and header, under the names they import.
package resources

typealias LayoutRes = app.galdeto.passenger.R.layout
typealias StringRes = app.galdeto.passenger.R.string
typealias DrawableRes = app.galdeto.passenger.R.drawable
