// Resource holder of the ride screens' layouts.
package res

typealias LayoutRes = app.galdeto.passenger.R.layout
