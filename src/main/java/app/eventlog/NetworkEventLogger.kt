/*
 * Forwards socket events to the Chucker collector as JSON when network monitoring is enabled.
 */
package app.eventlog

import app.deeplink.FeatureFlags
import app.events.SocketEvent
import com.google.gson.Gson
import com.chuckerteam.chucker.api.ChuckerEventCollector
import javax.inject.Inject

class NetworkEventLogger @Inject constructor(private val networkMonitorReceiver: ChuckerEventCollector, private val gson: Gson) : EventLogger {

    override fun log(eventModel: SocketEvent): Boolean {
        // Returns true only when the event was forwarded; any other channel is not logged.
        if (FeatureFlags.isNetworkMonitoringEnabled() && eventModel.channel == "emq") {
            networkMonitorReceiver.onEventReceived("Event: ${eventModel.eventType}", "ID: ${eventModel.eventId}\n${gson.toJson(eventModel.data)}")
            return true
        }
        return false
    }
}
