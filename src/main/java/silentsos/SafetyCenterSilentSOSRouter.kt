/*
 * Sends the SOS screen back up its navigation graph, or opens the device's location settings from
 * the interactor's activity.
 */
package silentsos

import android.content.Intent
import android.provider.Settings
import cab.snapp.arch.protocol.BaseRouter

internal class SafetyCenterSilentSOSRouter : BaseRouter<SafetyCenterSilentSOSInteractor>() {
    fun navigateBack() {
        navigationController?.navigateUp()
    }

    fun routeToLocationSettings() {
        interactor?.activity?.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
    }
}
