package cab.tallano.supernova.domain.model

enum class DensityType(val key: String) {
    DENSITY_LOW("ldpi"),
    DENSITY_MEDIUM("mdpi"),
    DENSITY_HIGH("hdpi"),
    DENSITY_XHIGH("xhdpi"),
    DENSITY_XXHIGH("xxhdpi"),
    DENSITY_XXXHIGH("xxxhdpi");

    /**
     * Ranges are half-open and contiguous from 120 up, so 140 maps to DENSITY_MEDIUM, not LOW, and
     * 560 to XXXHIGH. Anything under 120, including zero or negative, yields DENSITY_XHIGH.
     */
    companion object {
        /**
         * Determines the appropriate DensityType based on the screen's DPI (dots per inch).
         *
         * This function returns a DensityType based on ranges of DPI values and
         * falls back to DENSITY_XHIGH for values below the lowest range.
         * @param density The dots per inch (DPI) of the device screen.
         * @return The DensityType corresponding to the provided DPI.
         */
        fun getDensityTypeByDensity(density: Int): DensityType = when (density) {
            in 120 until 140 -> DENSITY_LOW
            in 140 until 180 -> DENSITY_MEDIUM
            in 180 until 260 -> DENSITY_HIGH
            in 260 until 340 -> DENSITY_XHIGH
            in 340 until 560 -> DENSITY_XXHIGH
            in 560..Int.MAX_VALUE -> DENSITY_XXXHIGH
            else -> DENSITY_XHIGH
        }
    }
}
