package Cu

/** The active tickets page's resource ids under the names its code uses. */
typealias AttrRes = resources.R.attr
typealias StringRes = resources.R.string
