package tenant

import tenancy.TenancyManager

/**
 * A setting whose value depends on the tenant: each entry gives its value per tenant (and may
 * change it for a staging copy); the value for the current tenant is read with getConfig().
 * [getConfigKey] and [getClassType] name the setting and its type.
 */
abstract class TenantConfigEntry<T> {
    abstract fun getClassType(): Class<T>

    abstract fun getConfigKey(): String

    abstract fun getForTenant(tenant: TenantInfo): T

    open fun getForStagingTenant(stagingTenant: StagingTenant, defaultConfig: T): T = defaultConfig

    fun getConfigurationByTenant(tenant: TenantInfo): T = getForTenant(tenant)

    fun getConfigurationByTenant(event: TenantSelectionEvent): T {
        val config = getForTenant(event.tenant)
        return event.stagingTenant?.let { getForStagingTenant(it, config) } ?: config
    }

    /** The value for the current tenant, or null while no tenant is chosen. */
    fun getConfigOrNull(): T? = TenancyManager.currentTenantOrNull?.let { getConfigurationByTenant(it) }

    fun getConfig(): T = getConfigOrNull() ?: throw IllegalStateException("No tenant is chosen yet")
}
