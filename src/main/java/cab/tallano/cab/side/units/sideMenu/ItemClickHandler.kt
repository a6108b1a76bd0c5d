package cab.tallano.cab.side.units.sideMenu

/** Hands a clicked list item to its owner. */
fun interface ItemClickHandler<T> {
    fun onItemClick(item: T)
}
