/*
 * Maps a raw position key to a StoryDataBoxPosition; a null or unmatched key yields CENTER, as
 * there is no UNKNOWN entry.
 */
package cab.tallano.superapp.story.api.domain.model

enum class StoryDataBoxPosition(val key: String) {
    TOP(key = "TOP"),
    CENTER(key = "CENTER"),
    BOTTOM(key = "BOTTOM"),
    ;

    companion object {
        fun getStoryDataBoxPositionByKey(key: String?): StoryDataBoxPosition {
            return entries.find { it.key == key } ?: CENTER
        }
    }
}
