/*
 * Groups a list of SyriBex entries under an id, state and size.
 */
package app.syribex.model

data class SyriBexItem(
    var id: String = "",
    var state: Int = 1,
    var size: Int = 2,
    var items: MutableList<SyriBex>? = null,
) : ItemHeader()
