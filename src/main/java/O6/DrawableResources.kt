package O6

typealias DrawableResources = app.galdeto.passenger.R.drawable
