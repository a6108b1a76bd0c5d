/*
 * Maps a raw payment status string to its constant by exact, case-sensitive match, returning
 * UNKNOWN when nothing matches.
 */
package cab.tallano.superapp.pro.impl.home.domain.model.purchase

internal enum class PaymentStatus(val rawValue: String) {
    SUCCESS("success"),
    FAILED("failed"),
    UNKNOWN("unknown"),
    ;

    companion object {
        fun getStatusByRawValue(status: String): PaymentStatus {
            return values().find { it.rawValue == status } ?: UNKNOWN
        }
    }
}
