package cab.tallano.core.config.tenantConfig

import com.squareup.moshi.Json
import cab.tallano.core.config.TenantConfigEntry
import tenant.TenantInfo
import tenant.TenantSelectionEvent

/**
 * Tile style configuration.
 *
 * Maps each tenant to its tile style name
 * (e.g. "en-baly-style" for Iraq, "en-lebanon-style-v1.0.0" for Lebanon).
 */
data class StaticTileConfigEntity(
    @Json(name = "static_tile_style")
    val styleName: String
) {
    companion object : TenantConfigEntry<StaticTileConfigEntity>() {
        /**
         * Same string as the Json name on the styleName field.
         */
        override val configKey: String
            get() = "static_tile_style"

        override val classType: Class<StaticTileConfigEntity>
            get() = StaticTileConfigEntity::class.java

        /** Returns the configured style name. */
        val styleName: String
            get() = getConfig().styleName

        /**
         * Exhaustive over TenantInfo with no else branch, so a new tenant subtype will not compile
         * until it is given a style name here.
         */
        override fun getForTenant(tenant: TenantInfo): StaticTileConfigEntity {
            return when (tenant) {
                TenantInfo.Iraq -> StaticTileConfigEntity(
                    styleName = "en-baly-style"
                )

                TenantInfo.Lebanon -> StaticTileConfigEntity(
                    styleName = "en-lebanon-style-v1.0.0"
                )

                TenantInfo.Syria -> StaticTileConfigEntity(
                    styleName = "en-syria-style"
                )
            }
        }

        /** Returns the style name for a specific tenant. */
        fun getStyleNameByTenant(tenant: TenantSelectionEvent): String = getConfigurationByTenant(tenant).styleName
    }
}
