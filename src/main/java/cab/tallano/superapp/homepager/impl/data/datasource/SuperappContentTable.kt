/*
 * Holds one cached content row, made of an integer id and the raw JSON payload, which is null
 * until it is set.
 */
package cab.tallano.superapp.homepager.impl.data.datasource

internal data class SuperappContentTable(
    var id: Int = 0,
    @Deprecated("It's been using for cache expiration date, now the data is marked as never expires and should always be replaced by the fresh data.")
    var lastModificationTimestamp: Int = 0,
    var jsonString: String? = null
)
