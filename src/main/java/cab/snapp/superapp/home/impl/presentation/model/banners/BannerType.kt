package cab.snapp.superapp.home.impl.presentation.model.banners

/** Banner variants. */
internal enum class BannerType(val key: Int) {
    SINGLE_LINE_OVERLAY(key = 0),
    SINGLE_LINE(key = 1);

    /**
     * Any key other than 0 or 1 resolves to SINGLE_LINE_OVERLAY, the same as key 0.
     */
    companion object {
        /** Finds the type with the given key, defaulting to the overlay variant. */
        fun findByValueOrDefault(key: Int): BannerType = values().firstOrNull { it.key == key } ?: SINGLE_LINE_OVERLAY
    }
}
