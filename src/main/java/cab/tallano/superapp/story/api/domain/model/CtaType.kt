/*
 * Maps a raw CTA key string to a CtaType, with UNKNOWN for a null or unmatched key.
 */
package cab.tallano.superapp.story.api.domain.model

enum class CtaType(val key: String) {
    SHARE(key = "SHARE"),
    LINK(key = "LINK"),
    UNKNOWN(key = "UNKNOWN"),
    ;

    companion object {
        fun getStoryCtaTypeByKey(key: String?): CtaType {
            return entries.find { it.key == key } ?: UNKNOWN
        }
    }
}
