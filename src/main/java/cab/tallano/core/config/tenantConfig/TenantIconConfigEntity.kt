package cab.tallano.core.config.tenantConfig

import com.squareup.moshi.Json as c_2
import cab.tallano.core.config.TenantConfigEntry
import tenant.TenantInfo
import tenant.TenantSelectionEvent

/**
 * Tenant icon configuration - stores flag icon URLs for each tenant
 * The URLs are built using the downloads base URL from DownloadsConfigEntity
 */
data class TenantIconConfigEntity(
    @c_2(name = "tenant_icon")
    val tenantIcon: String
) {
    companion object : TenantConfigEntry<TenantIconConfigEntity>() {
        override val configKey: String
            get() = "tenant_icon"

        override val classType: Class<TenantIconConfigEntity>
            get() = TenantIconConfigEntity::class.java

        /** Returns the tenant icon URL for a specific tenant */
        fun getTenantIconByTenant(tenant: TenantSelectionEvent): String = getConfigurationByTenant(tenant).tenantIcon

        override fun getForTenant(tenant: TenantInfo): TenantIconConfigEntity {
            // Resolved once before the when, so every tenant's flag shares its downloads base; a
            // base of "B" gives "B/images/flag/syria.svg".
            val baseUrl = DownloadsConfigEntity.getDownloadsBaseUrlByTenant(TenantSelectionEvent(tenant))

            // Paths are case-sensitive as written, and Iraq's file name is capitalized unlike the
            // others.
            return when (tenant) {
                TenantInfo.Iraq -> TenantIconConfigEntity(
                    tenantIcon = "$baseUrl/images/flag/Iraq.svg"
                )

                TenantInfo.Lebanon -> TenantIconConfigEntity(
                    tenantIcon = "$baseUrl/images/flag/lebanon.svg"
                )

                TenantInfo.Syria -> TenantIconConfigEntity(
                    tenantIcon = "$baseUrl/images/flag/syria.svg"
                )
            }
        }
    }
}
