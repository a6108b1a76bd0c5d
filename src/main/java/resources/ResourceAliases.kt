package resources

/** The app's attributes and strings under the names the support screens use. */
typealias AttrR = R.attr
typealias StringR = R.string
