// Resource holder of the app's layouts, under the name the screens import.
package resources

typealias LayoutResources = app.galdeto.passenger.R.layout
