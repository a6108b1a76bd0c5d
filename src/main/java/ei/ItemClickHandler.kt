package ei

/** Hands a clicked list item to its owner. */
fun interface ItemClickHandler<T> {
    fun onItemClick(item: T)
}
