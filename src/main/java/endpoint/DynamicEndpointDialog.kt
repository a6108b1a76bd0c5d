package endpoint

import android.app.AlertDialog
import android.content.Context

/**
 * QA dialog that picks the backend region (entries "name|value"); the chosen region replaces the
 * one of [dynamicEndpoint] and is handed to [onPositiveButtonClick].
 */
class DynamicEndpointDialog(
    private val context: Context,
    regions: Array<String>,
    private val dynamicEndpoint: DynamicEndpoint,
    private val hasCRMOptionSelected: Boolean,
    private val hasClientBuddyOptionSelected: Boolean,
    private val hasCRMEnabled: Boolean,
    private val clientBuddyConfig: ClientBuddyConfig,
    private val hasLanguageSelectionEnabled: Boolean,
    private val onPositiveButtonClick: (DynamicEndpoint) -> Unit,
) {
    private val regionNames = regions.map { it.substringBefore('|') }
    private val regionValues = regions.map { it.substringAfter('|') }
    private var dialog: AlertDialog? = null

    val isShowing: Boolean
        get() = dialog?.isShowing == true

    fun show() {
        var checked = regionValues.indexOf(dynamicEndpoint.odeRegion)
        dialog = AlertDialog.Builder(context)
            .setSingleChoiceItems(regionNames.toTypedArray(), checked) { _, which -> checked = which }
            .setPositiveButton(android.R.string.ok) { _, _ ->
                val region = regionValues.getOrNull(checked) ?: dynamicEndpoint.odeRegion
                onPositiveButtonClick(dynamicEndpoint.copy(odeRegion = region))
            }
            .show()
    }
}
