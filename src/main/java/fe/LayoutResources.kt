// Resource holder of the app's layouts, under the name the map screens import.
package fe

typealias LayoutResources = app.galdeto.passenger.R.layout
