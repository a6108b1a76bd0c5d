/*
 * What a subcategory relates to, coded 0 to 2.
 */
package cab.tallano.support.api

enum class SubcategoryRelation(val relation: Int) {
    NO_RELATION(0),
    RIDE(1),
    TRANSACTION(2)
}
