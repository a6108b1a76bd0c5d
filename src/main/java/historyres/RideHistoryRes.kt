// Resource holders of the ride history's layouts and strings.
package historyres

typealias RideHistoryLayouts = app.galdeto.passenger.R.layout
typealias RideHistoryStrings = app.galdeto.passenger.R.string
