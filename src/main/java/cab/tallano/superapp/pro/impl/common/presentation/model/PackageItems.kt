package cab.tallano.superapp.pro.impl.common.presentation.model

/** How a package is marked on the page: [selected] when it is picked beforehand. */
data class PackageAttr(val selected: Boolean)

/** A package on offer: its price and how many days it runs. */
data class PackageItem(
    val id: Long,
    val title: String,
    val price: Long,
    val days: Int,
    val attr: PackageAttr?,
) : ViewItem {
    override val viewType = TallanoProViewType.FLAT_PACKAGE
}

/** The packages of a page's package section. */
data class PackageSectionItem(val items: List<ViewItem>) : ViewItem {
    override val viewType = TallanoProViewType.PACKAGE
}
