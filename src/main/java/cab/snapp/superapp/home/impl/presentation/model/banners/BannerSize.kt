package cab.snapp.superapp.home.impl.presentation.model.banners

/**
 * Banner sizes with their minimum and maximum ratios.
 */
internal enum class BannerSize(
    val key: Int,
    val minRatio: Float,
    val maxRatio: Float,
) {
    /**
     * Each minRatio is below its maxRatio; for example SMALL spans 0.2 to 0.25 and LARGE about
     * 0.62 to 0.78.
     */
    SMALL(key = 1, minRatio = 1f / 5f, maxRatio = 1f / 4f),
    MEDIUM(key = 2, minRatio = 1f / 2.5f, maxRatio = 1f / 2f),
    LARGE(key = 3, minRatio = 1f / 1.6071428f, maxRatio = 1f / 1.2857143f);

    /**
     * A null or unknown key resolves to MEDIUM.
     */
    companion object {
        /** Finds the size with the given key, defaulting to MEDIUM. */
        fun findByKeyOrMedium(size: Int?): BannerSize = values().firstOrNull { it.key == size } ?: MEDIUM
    }
}
