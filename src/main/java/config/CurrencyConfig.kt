package config

/** The currency that prices are shown in (the tenant's currency). */
object CurrencyConfig {
    private const val TENANT_CURRENCY = "IQD"

    @get:JvmName("currency")
    val currency: String = TENANT_CURRENCY

    fun getCurrency(): String = currency

    /** The formatted amount followed by the currency; null stays null. */
    fun getAmountWithCurrency(amount: String?): String? = amount?.let { "$it $currency" }
}
