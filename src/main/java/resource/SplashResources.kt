// Resource holders of the app-starter screens: each names one type of the generated R.
package resource

typealias StringRes = starter.R.string
typealias DrawableRes = starter.R.drawable
typealias DimenRes = starter.R.dimen
typealias ArrayRes = starter.R.array
typealias AttrRes = starter.R.attr
typealias IdRes = starter.R.id
typealias LayoutRes = starter.R.layout
