// Resource holder of the app's layouts, under the name the search screen imports.
package resource

typealias Layout = app.galdeto.passenger.R.layout
