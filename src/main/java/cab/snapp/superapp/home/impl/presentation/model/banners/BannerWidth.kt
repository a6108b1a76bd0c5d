package cab.snapp.superapp.home.impl.presentation.model.banners

/** Banner widths. */
internal enum class BannerWidth(val key: Int) {
    SMALL(key = 1),
    MEDIUM(key = 2),
    LARGE(key = 3);

    /**
     * Unknown keys, including 0, resolve to LARGE, the same as key 3.
     */
    companion object {
        /** Finds the width with the given key, defaulting to LARGE. */
        fun findByKeyOrLarge(size: Int): BannerWidth = values().firstOrNull { it.key == size } ?: LARGE
    }
}
