/*
 * Holds the base URLs from a tenant config, read by Moshi through the JSON names, with every field
 * optional. The companion registers it as a TenantConfigEntry under the key "base_urls" and
 * supplies the class used for parsing.
 */
package cab.tallano.passenger.app_starter.data.model.tenant

import tenant.TenantConfigEntry
import tenant.TenantInfo
import com.squareup.moshi.Json

data class BaseUrlsConfigEntity(
    @Json(name = "location") val location: String? = null,
    @Json(name = "base_api") val baseApi: String? = null,
    @Json(name = "auth") val auth: String? = null,
    @Json(name = "search") val search: String? = null,
    @Json(name = "tallano_api") val tallanoApi: String? = null,
    @Json(name = "homepage") val homepage: String? = null
) {

    companion object : TenantConfigEntry<BaseUrlsConfigEntity>() {

        override fun getConfigKey(): String = "base_urls"

        override fun getForTenant(tenant: TenantInfo): BaseUrlsConfigEntity {
            // Every tenant gets the same default, with every URL null.
            return BaseUrlsConfigEntity()
        }

        override fun getClassType(): Class<BaseUrlsConfigEntity> = BaseUrlsConfigEntity::class.java
    }

}
