package searchresult

import mappoint.MapPoint

/** The search results highlighted on the map (empty: none). */
data class SearchResultState(val points: List<MapPoint> = emptyList())
