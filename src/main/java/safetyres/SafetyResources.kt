// Resource holders of the app's layouts and strings, under the names the safety screens import.
package safetyres

typealias SafetyLayouts = app.galdeto.passenger.R.layout
typealias SafetyStrings = app.galdeto.passenger.R.string
