/*
 * Turns numeric change-destination status codes into named states.
 */
package cab.tallano.core.data.model.responses

enum class ChangeDestinationStatus(val status: Int) {

    NONE(-1),
    PENDING(0),
    ACCEPTED(1),
    REJECTED(2),
    EXPIRED(3);

    companion object {

        /**
         * The lookup table is built once, keyed by each constant's status code.
         */
        private val map = ChangeDestinationStatus.values().associateBy(ChangeDestinationStatus::status)
        /**
         * Unknown or null codes fall back to NONE, so from 5 gives NONE.
         */
        infix fun from(type: Int?): ChangeDestinationStatus = map[type] ?: NONE
    }
}
