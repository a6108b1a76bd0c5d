package cab.tallano.map.log.api.data

/**
 * Represents the type of feedback provided by the user.
 *
 * @property NEGATIVE Indicates negative feedback (value = 0).
 * @property POSITIVE Indicates positive feedback (value = 1).
 */
enum class FeedbackType(private val value : Int) {
    NEGATIVE(0),
    POSITIVE(1);

    /**
     * Numeric form of the constant: NEGATIVE gives 0, POSITIVE gives 1.
     */
    val feedback: Int get() = value
}
