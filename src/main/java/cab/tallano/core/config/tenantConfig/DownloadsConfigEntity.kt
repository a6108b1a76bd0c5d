/*
 * Holds one downloads base URL per tenant, read by Moshi from the downloads_base_url key. The
 * companion plugs it into TenantConfigEntry with its class type, config key and a built-in default
 * per tenant, and exposes the URL for the loaded config or for a given tenant selection.
 */
package cab.tallano.core.config.tenantConfig

import com.squareup.moshi.Json as c_2
import tenant.TenantConfigEntry
import tenant.TenantInfo
import tenant.TenantSelectionEvent

data class DownloadsConfigEntity(
    @c_2(name = "downloads_base_url")
    val downloadsBaseUrl: String,
) {
    companion object : TenantConfigEntry<DownloadsConfigEntity>() {
        override fun getClassType() = DownloadsConfigEntity::class.java

        override fun getConfigKey() = "downloads_base_url"

        /**
         * The when has no else branch, so a new TenantInfo value will not compile here until it is
         * given a URL.
         */
        override fun getForTenant(tenant: TenantInfo): DownloadsConfigEntity =
            when (tenant) {
                TenantInfo.Iraq -> DownloadsConfigEntity("https://downloads.tenant-iraq.example")
                TenantInfo.Lebanon -> DownloadsConfigEntity("https://downloads.tenant-lebanon.example")
                TenantInfo.Syria -> DownloadsConfigEntity("https://downloads.tenant-syria.example")
            }

        fun getDownloadsBaseUrl(): String = getConfig().downloadsBaseUrl

        fun getDownloadsBaseUrlByTenant(tenant: TenantSelectionEvent): String =
            getConfigurationByTenant(tenant).downloadsBaseUrl
    }
}
