package supportresources

/** The support screens' resource ids under the names their code uses. */
typealias LayoutRes = resources.R.layout
typealias StringRes = resources.R.string
