package cab.tallano.superapp.contracts

/**
 * Keys must stay unique, since findByKeyOrMedium returns the first entry whose key matches.
 */
enum class NewBannerSize(val key: Int, val minRatio: Float, val maxRatio: Float) {
    SMALL(1, 0.2F, 0.25F),
    MEDIUM(2, 0.4F, 0.5F),
    LARGE(3, 0.62222224F, 0.7777778F);

    companion object {
        // Unknown or missing keys fall back to MEDIUM instead of failing
        fun findByKeyOrMedium(size: Int?): NewBannerSize {
            return entries.find { it.key == size } ?: MEDIUM
        }
    }
}
