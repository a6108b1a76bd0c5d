/*
 * Lists, per tenant, the supported locale tags and the country's display name in each, read by
 * Moshi from the locale_features key. The companion supplies built-in lists per tenant, rewrites
 * names for staging tenants, and answers three lookups: supported tags for the loaded config, a
 * display name for a tenant and locale, and a LocaleItem derived from the first listed locale.
 * List order matters, because the first entry is the fallback in two of those lookups.
 */
package cab.tallano.core.config.tenantConfig

import com.squareup.moshi.Json as c_2
import locale.LocaleItem
import localization.AppLocale
import tenant.StagingTenant
import tenant.TenantConfigEntry
import tenant.TenantInfo
import tenant.TenantSelectionEvent

data class LocaleFeaturesConfigEntity(
    @c_2(name = "locale_features")
    val localeFeatures: List<LocaleFeature>,
) {
    companion object : TenantConfigEntry<LocaleFeaturesConfigEntity>() {
        override fun getClassType() = LocaleFeaturesConfigEntity::class.java

        override fun getConfigKey() = "locale_features"

        /**
         * Each tenant's list starts with its Arabic locale, so that entry is the one the
         * first-entry fallbacks below pick; Lebanon has no Kurdish entry.
         */
        override fun getForTenant(tenant: TenantInfo): LocaleFeaturesConfigEntity =
            when (tenant) {
                TenantInfo.Iraq ->
                    LocaleFeaturesConfigEntity(
                        localeFeatures = listOf(
                            LocaleFeature(AppLocale.Arabic.Iraq.locale.tag, "العراق"),
                            LocaleFeature(AppLocale.Kurdish.Iraq.locale.tag, "عێراق"),
                            LocaleFeature(AppLocale.English.Default.locale.tag, "Iraq"),
                        ),
                    )

                TenantInfo.Syria ->
                    LocaleFeaturesConfigEntity(
                        localeFeatures = listOf(
                            LocaleFeature(AppLocale.Arabic.Syria.locale.tag, "سوريا"),
                            LocaleFeature(AppLocale.Kurdish.Syria.locale.tag, "سووریا"),
                            LocaleFeature(AppLocale.English.Default.locale.tag, "Syria"),
                        ),
                    )

                TenantInfo.Lebanon ->
                    LocaleFeaturesConfigEntity(
                        localeFeatures = listOf(
                            LocaleFeature(AppLocale.Arabic.Lebanon.locale.tag, "لبنان"),
                            LocaleFeature(AppLocale.English.Default.locale.tag, "Lebanon"),
                        ),
                    )
            }

        /**
         * Keeps the default locales and their order but adds the staging id to every display name,
         * so "Iraq" becomes "Iraq - " followed by that id.
         */
        override fun getForStagingTenant(
            stagingTenant: StagingTenant,
            defaultConfig: LocaleFeaturesConfigEntity,
        ): LocaleFeaturesConfigEntity =
            defaultConfig.copy(
                localeFeatures = defaultConfig.localeFeatures.map {
                    it.copy(tenantName = "${it.tenantName} - ${stagingTenant.id}")
                },
            )

        fun getSupportedLocalesForCurrentTenant(): List<String> = getConfig().localeFeatures.map { it.locale }

        /**
         * Looks for an exact locale tag match; with none it falls back to the first entry's name,
         * and an empty list yields an empty string.
         */
        fun getCountryNameForLocale(tenant: TenantSelectionEvent, currentLocale: String): String {
            val localeFeatures = getConfigurationByTenant(tenant).localeFeatures
            return localeFeatures.find { it.locale == currentLocale }?.tenantName
                ?: localeFeatures.firstOrNull()?.tenantName
                ?: ""
        }

        fun getBalyLocaleFromTenant(): LocaleItem {
            // Falls back to the Iraq tenant's config when no config is loaded
            val config = getConfigOrNull() ?: getConfigurationByTenant(TenantInfo.Iraq)
            // Picks the AppLocale whose tag equals the first configured locale; if no tag matches,
            // it returns the Iraqi Arabic locale.
            return AppLocale.values.firstOrNull { it.tag == config.localeFeatures.firstOrNull()?.locale }
                ?: AppLocale.Arabic.Iraq.locale
        }
    }
}
