/*
 * Feedback choices as integer codes, with UNSPECIFIED as 0.
 */
package cab.tallano.support.api

enum class FeedbackType(val type: Int) {
    UNSPECIFIED(0),
    LIKE(1),
    DISLIKE(2),
}
