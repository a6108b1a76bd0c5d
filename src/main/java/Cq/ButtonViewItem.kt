package Cq

import cab.tallano.superapp.pro.impl.common.presentation.model.ViewItem
import cab.tallano.superapp.pro.impl.common.presentation.model.TallanoProViewType

/** A page's button section: the label of its confirm button. */
data class ButtonViewItem(val title: String) : ViewItem {
    override val viewType = TallanoProViewType.BUTTON
}
