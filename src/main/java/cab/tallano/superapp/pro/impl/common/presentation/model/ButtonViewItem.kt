package cab.tallano.superapp.pro.impl.common.presentation.model

/** A page's button section: the label of its confirm button. */
data class ButtonViewItem(val title: String) : ViewItem {
    override val viewType = TallanoProViewType.BUTTON
}
