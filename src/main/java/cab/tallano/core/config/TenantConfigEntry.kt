package cab.tallano.core.config

import tenancy.TenancyManager
import tenant.StagingTenant
import tenant.TenantInfo
import tenant.TenantSelectionEvent

/**
 * A per-tenant setting (the form with property-style key and type): its value for the current
 * tenant is read with getConfig().
 */
abstract class TenantConfigEntry<T> {
    abstract val configKey: String

    abstract val classType: Class<T>

    abstract fun getForTenant(tenant: TenantInfo): T

    fun getConfig(): T {
        val current = TenancyManager.currentTenantOrNull ?: throw IllegalStateException("No tenant is chosen yet")
        return getForTenant(current.tenant)
    }

    /** The value on a staging copy of a tenant; the tenant's own value unless an entry changes it. */
    open fun getForStagingTenant(stagingTenant: StagingTenant, defaultConfig: T): T = defaultConfig

    /** The value for the tenant of a selection, on its staging copy when it names one. */
    fun getConfigurationByTenant(event: TenantSelectionEvent): T {
        val config = getForTenant(event.tenant)
        return event.stagingTenant?.let { getForStagingTenant(it, config) } ?: config
    }
}
