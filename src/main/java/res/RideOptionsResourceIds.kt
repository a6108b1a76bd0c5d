// Resource holder of the ride options editor's layouts.
package res

typealias RideOptionsResourceIds = app.galdeto.passenger.R.layout
