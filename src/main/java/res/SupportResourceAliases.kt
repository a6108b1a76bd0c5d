package res

/** The support and ride screens' resource ids under the names their code uses. */
typealias AttrRes = resources.R.attr
typealias StringRes = resources.R.string
typealias LayoutRes = resources.R.layout

/** The call screens' resource ids under the names their code uses. */
typealias ResLayout = resources.R.layout
typealias ResString = resources.R.string
typealias ResAttr = resources.R.attr
