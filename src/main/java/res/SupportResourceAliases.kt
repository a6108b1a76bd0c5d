package res

/** The support screens' resource ids under the names their code uses. */
typealias AttrRes = resources.R.attr
typealias StringRes = resources.R.string
typealias LayoutRes = resources.R.layout
