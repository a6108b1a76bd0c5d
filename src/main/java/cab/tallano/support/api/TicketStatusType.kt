/*
 * Ticket status as an integer: 0 unanswered, 1 answered.
 */
package cab.tallano.support.api

enum class TicketStatusType(val type: Int) {
    UNANSWERED(0),
    ANSWERED(1)
}
