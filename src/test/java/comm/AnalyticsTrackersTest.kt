/*
 * Checks that the report helper from appWithRide sends a nested event to the metrics SDK and user
 * attributes to the attribution SDK. It also checks that the attribution SDK is resumed once an
 * activity is set up. Each assertion reads the last recorded event, so it depends on the helper
 * call just before it.
 */
package comm

import android.app.Activity
import app.deeplink.ReportManagerHelper
import com.adjust.sdk.Adjust
import com.yandex.metrica.YandexMetrica
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.StandInBackend

/** The app's report helper hands its events to the metrics and attribution trackers. */
@RunWith(RobolectricTestRunner::class)
class AnalyticsTrackersTest {
    @get:Rule val standIn = StandInBackend()

    @Test
    fun screenEventsAndUserAttributesReachTheirServices() {
        val component = appWithRide(standIn.backend)
        val helper = component.reportManagerHelper
        // Before any event is sent, the metrics SDK must track activities and must not track
        // location.
        assertTrue(YandexMetrica.isActivityAutoTracking() && !YandexMetrica.isLocationTracking())

        helper.sendNestedEventViaAppmetrica("In-ride", JSONObject().put("Call", "ChoseCall"))
        val event = YandexMetrica.getReportedEvents().last()
        assertEquals("In-ride", event.name)
        assertTrue(JSONObject(event.attributes as String).has("Call"))

        helper.sendUserAttributesViaAdjust("t0k3n", PHONE)
        // The event token is kept as given, and the phone travels as the single "cellphone"
        // callback parameter.
        assertEquals("t0k3n" to mapOf("cellphone" to PHONE), Adjust.getTrackedEvents().last().let { it.eventToken to it.callbackParameters })

        // The attribution SDK follows the screens.
        Robolectric.buildActivity(Activity::class.java).setup()
        assertTrue(Adjust.isResumed())
        // The helper held by the component is the same object as the static singleton.
        assertTrue(ReportManagerHelper.getInstance() === helper)
    }
}
