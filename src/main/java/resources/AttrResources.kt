// Resource holder of the app's theme attributes, under the name the retention screens use.
package resources

typealias AttrResources = app.galdeto.passenger.R.attr
