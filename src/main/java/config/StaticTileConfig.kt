package config

/** How the chat draws a live-location message's map tile: its size in dp and zoom. */
data class StaticTileConfig(val widthDp: Int, val heightDp: Int, val zoom: Int) {
    companion object {
        fun default() = StaticTileConfig(240, 120, 16)
    }
}
