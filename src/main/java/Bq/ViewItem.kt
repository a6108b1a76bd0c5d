package Bq

import cab.tallano.superapp.pro.impl.common.presentation.model.TallanoProViewType

/** An item of a Pro page's content, of the view type that shows it. */
interface ViewItem {
    val viewType: TallanoProViewType
}
