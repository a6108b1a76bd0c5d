/*
 * Item header subtype holding service presentations, with an empty list by default.
 */
package app.syribex.model

data class ServicesItem(
    var items: List<ServicePresentation> = emptyList(),
) : ItemHeader()
