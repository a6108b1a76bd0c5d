// Resource holder of the app's drawables, under the name the cab side screens import.
package resources

typealias DrawableResources = app.galdeto.passenger.R.drawable
