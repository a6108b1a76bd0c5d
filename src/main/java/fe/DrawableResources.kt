// Resource holder of the app's drawables, under the name the map screens import.
package fe

typealias DrawableResources = app.galdeto.passenger.R.drawable
