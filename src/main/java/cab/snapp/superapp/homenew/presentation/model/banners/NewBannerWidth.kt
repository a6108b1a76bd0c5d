/*
 * Maps keys 1 to 3 to banner widths; any other key, such as 0, yields LARGE.
 */
package cab.snapp.superapp.homenew.presentation.model.banners

enum class NewBannerWidth(val key: Int) {
    SMALL(1),
    MEDIUM(2),
    LARGE(3);

    companion object {
        fun findByKeyOrLarge(size: Int): NewBannerWidth {
            return entries.firstOrNull { it.key == size } ?: LARGE
        }
    }
}
