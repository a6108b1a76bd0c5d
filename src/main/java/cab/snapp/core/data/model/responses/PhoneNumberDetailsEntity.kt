/*
 * Describes a country's phone number prefix, country code name and input hint, and the companion
 * supplies a default per tenant through the TenantConfigEntry hooks. getPhoneNumberDetails returns
 * a parsed response when one is present and falls back to getConfig otherwise. The hint comes from
 * a literal string or a string resource, and getPhoneHint picks between them.
 */
package cab.snapp.core.data.model.responses

import android.content.Context
import com.google.gson.annotations.SerializedName
import localization.R
import cab.tallano.core.config.TenantConfigEntry
import tenant.TenantInfo

data class PhoneNumberDetailsEntity(
    @SerializedName("prefix")
    val prefix: String,
    @SerializedName("country_code_name")
    val countryCodeName: String,
    @SerializedName("phone_hint")
    private val phoneHint: String? = null,
    private val phoneHintRes: Int? = null,
    @SerializedName("prefix_others")
    val prefixOthers: String = "",
) {

    /**
     * Returns the configured phone hint, else the text of [phoneHintRes], else an empty string.
     */
    fun getPhoneHint(context: Context): String {
        return phoneHint ?: phoneHintRes?.let { context.getString(it) } ?: ""
    }

    companion object : TenantConfigEntry<PhoneNumberDetailsEntity>() {

        /**
         * Each built-in entry gives a string resource rather than a literal hint, so getPhoneHint
         * turns it into text through the passed Context. Each one keeps the empty default for
         * prefixOthers.
         */
        val IRAQ_PHONE_NUMBER_DETAIL = PhoneNumberDetailsEntity(
            prefix = "+964",
            countryCodeName = "IQ",
            phoneHintRes = R.string.phone_hint_for_iraq,
        )

        val LEBANON_PHONE_NUMBER_DETAIL = PhoneNumberDetailsEntity(
            prefix = "+961",
            countryCodeName = "LB",
            phoneHintRes = R.string.phone_hint_for_lebanon,
        )

        val SYRIA_PHONE_NUMBER_DETAIL = PhoneNumberDetailsEntity(
            prefix = "+963",
            countryCodeName = "SY",
            phoneHintRes = R.string.phone_hint_for_syria,
        )

        override val classType: Class<PhoneNumberDetailsEntity>
            get() = PhoneNumberDetailsEntity::class.java

        override val configKey: String
            get() = ""

        /**
         * A non-null argument is returned as given. For example, passing null returns whatever
         * getConfig() yields instead.
         */
        fun getPhoneNumberDetails(configDetailsResponse: PhoneNumberDetailsEntity?): PhoneNumberDetailsEntity = configDetailsResponse ?: getConfig()

        /**
         * The when has no else branch, so it must cover every TenantInfo case. Adding a tenant to
         * TenantInfo will not compile until it gets a branch here.
         */
        override fun getForTenant(tenant: TenantInfo): PhoneNumberDetailsEntity {
            return when (tenant) {
                TenantInfo.Iraq -> IRAQ_PHONE_NUMBER_DETAIL
                TenantInfo.Lebanon -> LEBANON_PHONE_NUMBER_DETAIL
                TenantInfo.Syria -> SYRIA_PHONE_NUMBER_DETAIL
            }
        }
    }
}
