/*
 * Maps integer keys to banner types; any unmatched key, such as 5, falls back to
 * SINGLE_LINE_OVERLAY.
 */
package cab.snapp.superapp.homenew.presentation.model.banners

enum class NewBannerType(val key: Int) {
    SINGLE_LINE_OVERLAY(0),
    SINGLE_LINE(1);

    companion object {
        fun findByValueOrDefault(key: Int): NewBannerType {
            return entries.find { it.key == key } ?: SINGLE_LINE_OVERLAY
        }
    }
}
