/*
 * Maps a raw style key to a StoryStyle by exact key match, returning UNKNOWN for a null,
 * differently cased or unlisted key.
 */
package cab.tallano.superapp.story.api.domain.model

enum class StoryStyle(val key: String) {
    SHARE_STYLE(key = "SHARE_STYLE"),
    LINK_STYLE(key = "LINK_STYLE"),
    LINK_AND_SHARE_STYLE(key = "LINK_AND_SHARE_STYLE"),
    UNKNOWN(key = "UNKNOWN"),
    ;

    companion object {
        fun getStoryStyleByKey(key: String?): StoryStyle {
            return entries.find { it.key == key } ?: UNKNOWN
        }
    }
}
