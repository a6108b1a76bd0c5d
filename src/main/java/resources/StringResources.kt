// Resource holder of the app's strings, under the name the screens import.
package resources

typealias StringResources = app.galdeto.passenger.R.string
