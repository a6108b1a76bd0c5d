/*
 * Maps a raw story kind key to a StoryKind by exact, case-sensitive match, so "image" or null
 * yields UNKNOWN.
 */
package cab.tallano.superapp.story.api.domain.model

enum class StoryKind(val key: String) {
    IMAGE(key = "IMAGE"),
    VOUCHER(key = "VOUCHER"),
    DATA(key = "DATA"),
    QUIZ(key = "QUIZ"),
    UNKNOWN(key = "UNKNOWN"),
    ;

    companion object {
        fun getStoryKindByKey(key: String?): StoryKind {
            return entries.find { it.key == key } ?: UNKNOWN
        }
    }
}
