/*
 * Settings row of a given type that shows a label string resource and an optional summary
 * resource; it reports its type and its view holder type, which defaults to 1.
 */
package app.settings.item

import androidx.annotation.StringRes

data class SelectableSetting(@get:JvmName("type") val settingsType: SettingsType,
                             @StringRes
                             val summaryLabelRes: Int,
                             @StringRes
                             val summaryRes: Int? = null,
                             @get:JvmName("viewType") val viewHolderType: Int = VIEW_TYPE) : SettingsItem {
    override fun getSettingsType(): SettingsType = settingsType

    override fun getViewHolderType(): Int = viewHolderType

    companion object {
        const val VIEW_TYPE = 1
    }
}
