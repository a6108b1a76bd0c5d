package config

/** Build-time switches of the phone input: one country (no picker, no country dialog), with the number hint. */
object FeatureFlags {
    const val COUNTRY_SELECTION_VISIBLE: Boolean = false
    const val COUNTRY_PICKER_DIALOG_ENABLE: Boolean = false
    const val PHONE_NUMBER_HINT_VISIBLE: Boolean = true
}
