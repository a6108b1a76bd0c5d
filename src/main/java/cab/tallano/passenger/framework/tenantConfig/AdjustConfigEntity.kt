/*
 * Supplies the per-tenant values for the "adjust_config" key as AdjustConfigData, an app token
 * plus a map of supported events. getForTenant picks one lazy value per tenant, and
 * getForSpecificTenantOrCurrent tries a tenant lookup before the inherited fallback.
 */
package cab.tallano.passenger.framework.tenantConfig

import initializers.TenantConfigInitializer
import tenant.TenantConfigEntry
import tenant.TenantInfo
import android.content.Context
import com.squareup.moshi.Json

class AdjustConfigEntity(
    context: Context
) : TenantConfigEntry<AdjustConfigEntity.AdjustConfigData>() {

    /**
     * Each Lazy runs its TenantConfigInitializer only on the first read of value and keeps that
     * result for later reads.
     */
    private val tenantOneConfig: Lazy<Any?> = lazy(TenantConfigInitializer(context, 19))
    private val tenantTwoConfig: Lazy<Any?> = lazy(TenantConfigInitializer(context, 20))
    private val tenantThreeConfig: Lazy<Any?> = lazy(TenantConfigInitializer(context, 21))

    override fun getClassType(): Class<AdjustConfigData> {
        return AdjustConfigData::class.java
    }

    override fun getConfigKey(): String {
        return "adjust_config"
    }

    override fun getForTenant(tenant: TenantInfo): AdjustConfigData? {
        // As an expression this when must cover every TenantInfo case, so a new tenant needs its
        // own branch and lazy field.
        return when (tenant) {
            TenantInfo.TenantOne -> tenantOneConfig.value as AdjustConfigData?
            TenantInfo.TenantTwo -> tenantTwoConfig.value as AdjustConfigData?
            TenantInfo.TenantThree -> tenantThreeConfig.value as AdjustConfigData?
        }
    }

    /**
     * A null tenant, or a null result from getConfigurationByTenant, falls through to
     * getConfigOrNull.
     */
    fun getForSpecificTenantOrCurrent(tenant: TenantInfo?): AdjustConfigData? {
        if (tenant != null) {
            getConfigurationByTenant(tenant)?.let {
                return it
            }
        }

        return getConfigOrNull()
    }

    data class AdjustConfigData(
        @Json(name = "adjust_key") val appToken: String,
        @Json(name = "supported_event") val supportedEvent: Map<String, String>
    )
}
