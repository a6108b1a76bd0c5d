package cab.tallano.map.area_gateway.impl.view

/**
 * The gate list's row clicks: the clicked position becomes the gate list's value and its listener
 * hears of it. [kind] tells the list's listeners apart.
 */
class GatesItemCallback(private val gatesView: GatesView, private val kind: Int) : (Int) -> Unit {
    override fun invoke(position: Int) {
        gatesView.value = position
        gatesView.onValueChangedListener?.invoke(position)
    }
}
