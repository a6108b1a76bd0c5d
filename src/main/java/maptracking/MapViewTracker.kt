package maptracking

/** Counts the map views the app created (the map SDK's usage is billed per view). */
object MapViewTracker {
    var created = 0
        private set

    fun onMapViewCreated() {
        created++
    }
}
