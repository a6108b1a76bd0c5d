/*
 * Holds one tenant's chat SDK settings (app id, app key, domain), and its companion serves as the
 * TenantConfigEntry that picks the settings for a given tenant under the configKey "freshchat".
 * Moshi maps the JSON names app_id and app_key onto the camel-case properties, while domain keeps
 * its own name.
 */
package cab.snapp.passenger.models.tenancy

import cab.tallano.core.config.TenantConfigEntry
import tenant.TenantInfo
import com.squareup.moshi.Json as FieldName

public data class FreshChatConfigEntity(
    @FieldName(name = "app_id") val appId: String,
    @FieldName(name = "app_key") val appKey: String,
    val domain: String,
) {
    public companion object : TenantConfigEntry<FreshChatConfigEntity>() {
        override val configKey: String
            get() = "freshchat"

        override val classType: Class<FreshChatConfigEntity>
            get() = FreshChatConfigEntity::class.java

        /**
         * The when has no else branch, so it must cover every TenantInfo value; adding a tenant
         * stops this from compiling until a branch is added here.
         */
        override fun getForTenant(tenant: TenantInfo): FreshChatConfigEntity {
            return when (tenant) {
                TenantInfo.Syria -> syriaConfig
                TenantInfo.Lebanon -> lebanonConfig
                TenantInfo.Iraq -> iraqConfig
            }
        }

        /**
         * These getters read the private constants below at call time, so declaring the constants
         * after them causes no initialization-order problem.
         */
        public val syriaConfig: FreshChatConfigEntity
            get() = SYRIA

        public val lebanonConfig: FreshChatConfigEntity
            get() = LEBANON

        public val iraqConfig: FreshChatConfigEntity
            get() = IRAQ

        private val IRAQ: FreshChatConfigEntity = FreshChatConfigEntity(
            "<FRESHCHAT_IRAQ_APP_ID>",
            "<FRESHCHAT_IRAQ_APP_KEY>",
            "msdk.freshchat.com"
        )

        private val LEBANON: FreshChatConfigEntity = FreshChatConfigEntity(
            "<FRESHCHAT_LEBANON_APP_ID>",
            "<FRESHCHAT_LEBANON_APP_KEY>",
            "msdk.eu.freshchat.com"
        )

        private val SYRIA: FreshChatConfigEntity = FreshChatConfigEntity(
            "<FRESHCHAT_SYRIA_APP_ID>",
            "<FRESHCHAT_SYRIA_APP_KEY>",
            "msdk.eu.freshchat.com"
        )
    }
}
