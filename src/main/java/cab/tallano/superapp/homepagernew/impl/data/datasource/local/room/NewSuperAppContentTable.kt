package cab.tallano.superapp.homepagernew.impl.data.datasource.local.room

/**
 * Table entity for caching the new home pager content JSON.
 *
 * @property id Identifier of the cached entry.
 * @property jsonString The cached content as a JSON string.
 */
public data class NewSuperAppContentTable(
    var id: Int = 0,
    @Deprecated("It's been using for cache expiration date, " + "now the data is marked as never expires and should always be replaced by the fresh data.")
    var lastModificationTimestamp: Int = 0,
    var jsonString: String? = null,
)
