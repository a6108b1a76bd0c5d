package cab.tallano.map.log.api.data

/**
 * Represents different pages of the application.
 *
 * @property MAP Represents the map page (value = 1).
 * @property SEARCH Represents the search page (value = 2).
 */
enum class Page(private val value : Int) {
    MAP(1),
    SEARCH(2);

    /**
     * Starts at 1, unlike the ordinal: MAP gives 1, SEARCH gives 2.
     */
    val id: Int get() = value
}
