/*
 * Stores a socket event through ChuckerEventCollector and waits until it appears in the
 * transaction repository. It then shows the event in EventTransactionFragment inside
 * TransactionActivity and checks the title, the payload and search highlighting. A second test
 * logs a SocketEvent through NetworkEventLogger and expects log to return false and nothing to be
 * stored. Event entries are told apart from other transactions because their method equals
 * EVENT_METHOD. The file-level suppression gives the test access to the library's internal
 * members.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.chuckerteam.chucker.internal.ui.transaction.event

import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.BackgroundColorSpan
import android.widget.TextView
import app.eventlog.NetworkEventLogger
import app.events.SocketEvent
import com.chuckerteam.chucker.internal.data.repository.RepositoryProvider
import com.chuckerteam.chucker.internal.ui.transaction.TransactionActivity
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.chuckerteam.chucker.api.ChuckerEventCollector
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class EventTransactionFragmentTest {

    private val context = RuntimeEnvironment.getApplication()

    /**
     * Reads all transactions synchronously with runBlocking and keeps only event entries.
     */
    private fun recordedEvents() = runBlocking { RepositoryProvider.transaction().getAllTransactions() }
        .filter { it.method == ChuckerEventCollector.EVENT_METHOD }

    /**
     * Polls every 20 ms for up to 5000 ms until at least count events are stored. After the
     * deadline it returns whatever is there, so a short list fails at the caller's single() call.
     */
    private fun awaitEvents(count: Int) = run {
        val end = System.currentTimeMillis() + 5000
        while (recordedEvents().size < count && System.currentTimeMillis() < end) Thread.sleep(20)
        recordedEvents()
    }

    @Test
    fun recordedEventIsShownAndSearchedInTheInspector() {
        ChuckerEventCollector(context).onEventReceived("Event: ride_accepted", "ID: 7\n{\"ride_id\":\"r1\",\"state\":\"ride\"}")
        val event = awaitEvents(1).single()

        // The transaction_id extra tells TransactionActivity which stored transaction to show.
        val intent = Intent(context, TransactionActivity::class.java).putExtra("transaction_id", event.id)
        val controller = Robolectric.buildActivity(TransactionActivity::class.java, intent)
        // The theme is set on the activity before setup, so its views inflate with the library's
        // theme.
        controller.get().setTheme(com.chuckerteam.chucker.R.style.Chucker_Theme)
        val activity = controller.setup().get()
        val fragment = EventTransactionFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Idling the looper runs the posted work that fills the fragment's views.
        shadowOf(Looper.getMainLooper()).idle()

        val root = fragment.requireView()
        val payload = root.findViewById<TextView>(app.galdeto.passenger.R.id.payload_text)
        assertEquals("Event: ride_accepted", root.findViewById<TextView>(app.galdeto.passenger.R.id.toolbar_title).text.toString())
        assertEquals("ID: 7\n{\"ride_id\":\"r1\",\"state\":\"ride\"}", payload.text.toString())

        // Searching "ride" highlights each match with a BackgroundColorSpan. The payload contains
        // it twice, in the ride_id key and in the state value, which gives 2 spans.
        assertTrue(fragment.onQueryTextChange("ride"))
        val spans = (payload.text as Spanned).getSpans(0, payload.text.length, BackgroundColorSpan::class.java)
        assertEquals(2, spans.size)
        // An empty query must remove every highlight. The payload may then be plain text or a
        // Spanned with no background spans.
        assertTrue(fragment.onQueryTextChange(""))
        assertFalse(payload.text is Spanned && (payload.text as Spanned).getSpans(0, payload.text.length, BackgroundColorSpan::class.java).isNotEmpty())
    }

    @Test
    fun releaseBuildForwardsNoEventToTheInspector() {
        val event = SocketEvent().apply {
            eventType = "ride_accepted"
            eventId = "e1"
            channel = "emq"
            data = JsonObject().apply { addProperty("ride_id", "r1") }
        }
        // Network monitoring is off in this (release) build configuration.
        assertFalse(NetworkEventLogger(ChuckerEventCollector(context), Gson()).log(event))
        // Waits 200 ms so that any background storing would have finished before the repository is
        // checked for emptiness.
        Thread.sleep(200)
        assertTrue(recordedEvents().isEmpty())
    }
}
