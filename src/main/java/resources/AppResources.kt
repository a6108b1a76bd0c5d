// Resource holder of the app's navigation graphs (the launcher's graph).
package resources

typealias AppResources = starter.R.navigation
