// Resource holders of the cab's screens, under the names they import.
package cabres

typealias IdRes = app.galdeto.passenger.R.id
typealias StringRes = app.galdeto.passenger.R.string
typealias ColorRes = app.galdeto.passenger.R.color
typealias DimenRes = app.galdeto.passenger.R.dimen
