/*
 * Subcategory kinds coded 1 to 4, mixing content, ticket and call.
 */
package cab.tallano.support.api

enum class SubcategoryType(val type: Int) {
    CONTENT(1),
    CONTENT_AND_TICKET(2),
    CONTENT_AND_TICKET_AND_CALL(3),
    CONTENT_AND_CALL(4)
}
