package mapevent

/** What a map reports: it is ready to draw on. */
sealed class MapEvent {
    data class MapReady(val mapId: Int) : MapEvent()
}
