package supportres

/** The support help page's resource ids under the names its code uses. */
typealias AttrRes = resources.R.attr
typealias DrawableRes = resources.R.drawable
typealias StringRes = resources.R.string
