package endpoint

import android.content.Context
import app.dynamicendpoint.EndpointDialog

/**
 * QA dialog that picks the backend endpoint number and region (entries "name|value"), shown by
 * the app's [EndpointDialog]; the choice is handed to [onPositiveButtonClick]. That dialog has
 * no CRM, client-buddy or language options, so those arguments are not shown.
 */
class DynamicEndpointDialog(
    private val context: Context,
    private val regions: Array<String>,
    private val dynamicEndpoint: DynamicEndpoint,
    hasCRMOptionSelected: Boolean,
    hasClientBuddyOptionSelected: Boolean,
    hasCRMEnabled: Boolean,
    clientBuddyConfig: ClientBuddyConfig,
    hasLanguageSelectionEnabled: Boolean,
    private val onPositiveButtonClick: (DynamicEndpoint) -> Unit,
) {
    fun show() {
        EndpointDialog(context, regions, dynamicEndpoint, onPositiveButtonClick).show()
    }
}
