package cab.snapp.map.recurring.impl.unit.telrinix

/** Clicks on a favorite-address row: its content (edit) or its action button (navigate). */
interface AlriVioClickListener {
    fun onContentClick(pos: Int)
    fun onActionButtonClick(pos: Int)
}
