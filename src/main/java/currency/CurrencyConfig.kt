package currency

/** The currency the app shows prices in, under the name the schedule-ride views import. */
typealias CurrencyConfig = config.CurrencyConfig
