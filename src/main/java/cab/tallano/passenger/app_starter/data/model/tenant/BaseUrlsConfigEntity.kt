package cab.tallano.passenger.app_starter.data.model.tenant

import tenantconfig.TenantConfigEntry
import tenantconfig.TenantInfo
import kF.c_2

/**
 * Every field defaults to null, so an instance can be built with none of them present.
 */
data class BaseUrlsConfigEntity(
    @c_2(name = "location") val location: String? = null,
    @c_2(name = "base_api") val baseApi: String? = null,
    @c_2(name = "auth") val auth: String? = null,
    @c_2(name = "search") val search: String? = null,
    @c_2(name = "tallano_api") val tallanoApi: String? = null,
    @c_2(name = "homepage") val homepage: String? = null
) {

    companion object : TenantConfigEntry<BaseUrlsConfigEntity>() {

        override fun getConfigKey(): String = "base_urls"

        /**
         * The tenant is ignored, and every tenant gets an instance with all fields null.
         */
        override fun getForTenant(tenant: TenantInfo): BaseUrlsConfigEntity {
            return BaseUrlsConfigEntity()
        }

        override fun getClassType(): Class<BaseUrlsConfigEntity> = BaseUrlsConfigEntity::class.java
    }

}
