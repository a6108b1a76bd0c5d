/*
 * Pairs a locale tag with the tenant's display name in that locale.
 */
package cab.tallano.core.config.tenantConfig

import com.squareup.moshi.Json as c_2

data class LocaleFeature(
    @c_2(name = "locale") val locale: String,
    @c_2(name = "tenant_name") val tenantName: String,
)
