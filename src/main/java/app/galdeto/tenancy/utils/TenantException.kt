/*
 * Groups the tenancy failures into one sealed family of unchecked exceptions, so a when over
 * TenantException can cover every case, and each subclass fixes its own message.
 */
package app.galdeto.tenancy.utils

sealed class TenantException(message: String) : RuntimeException(message)  {
    class CurrentTenantNullOrEmptyException : TenantException("current tenant is not set")

    class ConfigurationRetrievalException(tenant: String)
        : TenantException("Failed to get configuration for tenant: $tenant")

    class FallbackToManualSelectionException(cause: Throwable? = null) : TenantException(
        "Could not resolve tenant automatically. User should manually select a tenant."
    ) {
        /**
         * The cause is attached after construction because the superclass takes only a message; a
         * null cause leaves none set.
         */
        init {
            cause?.let { initCause(it) }
        }
    }

}
