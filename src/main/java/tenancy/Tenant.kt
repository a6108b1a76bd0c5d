package tenancy

/**
 * A tenant: the country operation the app serves, by its id.
 */
data class Tenant(val id: String)
