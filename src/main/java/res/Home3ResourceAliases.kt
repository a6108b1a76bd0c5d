package res

/** The app's dimensions under the name the Pro screens use. */
typealias ResDimen = resources.R.dimen
