// Resource holder of the app's strings, under the name the map screens import.
package fe

typealias StringResources = app.galdeto.passenger.R.string
