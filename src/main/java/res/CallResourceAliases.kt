package res

/** The call screens' colour and drawable ids under the names their code uses. */
typealias ResColor = resources.R.color
typealias ResColorStatus = resources.R.color
typealias ResDrawable = resources.R.drawable
