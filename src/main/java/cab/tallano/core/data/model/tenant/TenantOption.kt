package cab.tallano.core.data.model.tenant

import tenant.TenantSelectionEvent
import cab.tallano.core.config.tenantConfig.LocaleFeaturesConfigEntity
import cab.tallano.core.config.tenantConfig.TenantIconConfigEntity

/**
 * Model representing a selectable tenant option (country/region) in the tenant selection UI.
 *
 * @property tenant The tenant selection event identifying the tenant
 * @property name The localized display name of the tenant's country
 * @property flag The icon/flag for the tenant
 */
data class TenantOption(
    val tenant: TenantSelectionEvent,
    val name: String,
    val flag: String,
) {
    /**
     * Both lookups run on every call, so each option reflects the current config.
     */
    companion object {
        /**
         * Factory method to create a TenantOption for a specific tenant using locale configuration.
         *
         * Resolves the localized country name and flag icon.
         *
         * @param tenant The tenant selection event
         * @param locale The locale string for name resolution
         * @return A fully populated TenantOption
         */
        fun createTenantOption(tenant: TenantSelectionEvent, locale: String): TenantOption {
            // Only name depends on locale; flag comes from the tenant alone and is the same for
            // every locale.
            return TenantOption(
                tenant = tenant,
                name = LocaleFeaturesConfigEntity.getCountryNameForLocale(tenant, locale),
                flag = TenantIconConfigEntity.getTenantIconByTenant(tenant)
            )
        }
    }
}
