// Resource holders of the cab side screens (about, side menu).
package O6

typealias LayoutResources = app.galdeto.passenger.R.layout
typealias StringResources = app.galdeto.passenger.R.string
typealias ColorResources = app.galdeto.passenger.R.color
