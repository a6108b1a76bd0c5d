package searchhighlight

import mapmodule.MapModule
import searchresult.SearchResultState

/** Highlights the search results on a map, replacing those highlighted before. */
class SearchResultHighlighter(private val mapId: Int) {
    fun updateState(state: SearchResultState) {
        val markers = MapModule.getInstance().markers(mapId)
        markers.keys.removeAll { it.startsWith("search:") }
        state.points.forEachIndexed { i, p -> markers["search:$i"] = MapModule.Marker("search", p.lat, p.lng) }
    }
}
