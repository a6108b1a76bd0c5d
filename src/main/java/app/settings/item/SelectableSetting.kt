package app.settings.item

import androidx.annotation.StringRes

/**
 * Both summary fields are string resource ids, and only summaryRes may be null.
 */
data class SelectableSetting(override val settingsType: SettingsType,
                             @StringRes
                             val summaryLabelRes: Int,
                             @StringRes
                             val summaryRes: Int? = null,
                             override val viewHolderType: Int = VIEW_TYPE) : SettingsItem {
    companion object {
        const val VIEW_TYPE = 1
    }
}
