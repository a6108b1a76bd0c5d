package cab.tallano.core.data.model.tenant

import cab.tallano.core.config.TenantConfigEntry
import tenant.StagingTenant
import tenant.TenantInfo

/**
 * Data class representing header configuration for a specific tenant.
 *
 * Extends [TenantConfigEntry] to support per-tenant and per-staging configuration variations.
 *
 * @property enable Whether tenant-specific header features are enabled
 *
 * @see TenantConfigEntry
 */
data class TenantHeaderConfigEntity(val enable: Boolean) {
    /**
     * Every branch, staging or tenant, builds the entry with enable set to true.
     */
    companion object : TenantConfigEntry<TenantHeaderConfigEntity>() {
        override val configKey = "header"

        override val classType: Class<TenantHeaderConfigEntity> = TenantHeaderConfigEntity::class.java

        /**
         * The defaultConfig argument is not read here, so staging always gets the header enabled.
         */
        override fun getForStagingTenant(
            stagingTenant: StagingTenant,
            defaultConfig: TenantHeaderConfigEntity,
        ) = when (stagingTenant) {
            StagingTenant.Staging -> TenantHeaderConfigEntity(true)
            else -> TenantHeaderConfigEntity(true)
        }

        override fun getForTenant(
            tenant: TenantInfo,
        ) = when (tenant) {
            TenantInfo.Iraq -> TenantHeaderConfigEntity(true)
            TenantInfo.Syria -> TenantHeaderConfigEntity(true)
            TenantInfo.Lebanon -> TenantHeaderConfigEntity(true)
        }
    }
}
