/*
 * Follows the same pattern for the "webengage_key" key, with three lazily computed per-tenant
 * values each cast to WebEngageConfigData holding a single key. getForTenant chooses among them,
 * and getForSpecificTenantOrCurrent prefers an explicit tenant's lookup over getConfigOrNull.
 */
package cab.tallano.passenger.framework.tenantConfig

import initializers.TenantConfigInitializer
import tenant.TenantConfigEntry
import tenant.TenantInfo
import android.content.Context
import com.squareup.moshi.Json

class WebEngageConfigEntity(
    context: Context,
) : TenantConfigEntry<WebEngageConfigEntity.WebEngageConfigData>() {

    /**
     * Nothing here is computed until getForTenant reads the matching field, after which the Lazy
     * returns the cached result.
     */
    private val tenantOneConfig: Lazy<Any?> = lazy(TenantConfigInitializer(context, 22))
    private val tenantTwoConfig: Lazy<Any?> = lazy(TenantConfigInitializer(context, 23))
    private val tenantThreeConfig: Lazy<Any?> = lazy(TenantConfigInitializer(context, 24))

    override fun getClassType(): Class<WebEngageConfigData> {
        return WebEngageConfigData::class.java
    }

    override fun getConfigKey(): String {
        return "webengage_key"
    }

    override fun getForTenant(tenant: TenantInfo): WebEngageConfigData? {
        return when (tenant) {
            TenantInfo.TenantOne -> tenantOneConfig.value as WebEngageConfigData?
            TenantInfo.TenantTwo -> tenantTwoConfig.value as WebEngageConfigData?
            TenantInfo.TenantThree -> tenantThreeConfig.value as WebEngageConfigData?
        }
    }

    fun getForSpecificTenantOrCurrent(tenant: TenantInfo?): WebEngageConfigData? {
        if (tenant != null) {
            // Returning from inside let exits the whole function, so a non-null hit skips the
            // fallback below.
            getConfigurationByTenant(tenant)?.let {
                return it
            }
        }

        return getConfigOrNull()
    }

    data class WebEngageConfigData(
        @Json(name = "webengage_key") val key: String
    )
}
