package cab.tallano.superapp.pro.impl.common.presentation.model

/** An item of a Pro page's content, of the view type that shows it. */
interface ViewItem {
    val viewType: TallanoProViewType
}
