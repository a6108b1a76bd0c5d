/*
 * Opens the message center through the cab's inbox deep link and checks listing and read marking
 * against three messages put on the backend for one phone. Messages are grouped by category name,
 * so the list shows each category row followed by that category's messages, which the titles
 * helper reads back in child order. A message is opened through the interactor rather than by a
 * tap, and then the toolbar's end icon marks everything read. The list order is checked before and
 * after.
 */
package homemenu

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import cab.snapp.retention.messagecenter.impl.R
import cab.snapp.retention.messagecenter.impl.units.MessageCenterController
import cab.snapp.retention.messagecenter.impl.units.MessageCenterInteractor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ride.awaitDestination
import ride.openCabFromHome
import stubs.backend.HomeMenuEndpoints
import testsupport.StandInBackend
import testsupport.awaitMainLooper

/**
 * The message center, as the inbox link opens it over the cab when the configuration's message center
 * test is on, lists the stand-in's messages under their categories; opening one marks it read, and
 * "mark all" reads the rest.
 */
@RunWith(RobolectricTestRunner::class)
class MessageCenterTest {
    @get:Rule val standIn = StandInBackend()

    /**
     * Measures and lays out the list first so its children exist; each row yields its message
     * title, or its own text when the row itself is a TextView, such as the rows whose text is a
     * category name in the expected list, and rows with neither are skipped.
     */
    private fun titles(list: RecyclerView): List<String> {
        list.measure(0, 0)
        list.layout(0, 0, 720, 1280)
        return (0 until list.childCount).map { list.getChildAt(it) }
            .mapNotNull { it.findViewById<TextView>(R.id.tv_message_title)?.text?.toString() ?: (it as? TextView)?.text?.toString() }
    }

    @Test
    fun messagesListUnreadFirstAndOpeningOrMarkingAllReadsThem() {
        val menu = HomeMenuEndpoints.of(standIn.backend)
        val welcome = menu.putMessage(PHONE, "News", "Welcome", "Your first ride is on us")
        menu.putMessage(PHONE, "Offers", "Weekend", "20% off")
        menu.putMessage(PHONE, "News", "Tip", "Rate your driver")

        val cab = openCabFromHome(standIn.backend, PHONE, withRoute = false, link = "rideapp://open/main/inbox")
        cab.awaitDestination(app.galdeto.passenger.R.id.messageCenterController)
        val host = cab.supportFragmentManager.findFragmentById(app.galdeto.passenger.R.id.activity_root_controller_container) as NavHostFragment
        val controller = host.childFragmentManager.primaryNavigationFragment as MessageCenterController
        val list = controller.requireView().findViewById<RecyclerView>(R.id.rv_messages)
        awaitMainLooper { (list.adapter?.itemCount ?: 0) > 0 }
        // Within News, Tip comes before Welcome even though Welcome was put first; the Offers
        // category follows News.
        assertEquals(listOf("News", "Tip", "Welcome", "Offers", "Weekend"), titles(list))

        val interactor = controller.controllerInteractor as MessageCenterInteractor
        // After the open, News' messages read false then true: Tip, listed first, stays unread and
        // Welcome is read.
        interactor.openMessage(0, welcome)
        awaitMainLooper { interactor.categories[0].messages.single { it.id == welcome }.isRead }
        assertEquals(listOf(false, true), interactor.categories[0].messages.map { it.isRead })

        val markAll = (controller.requireView().findViewById<View>(R.id.tb_message_center) as cab.snapp.snappuikit.toolbar.SnappToolbar).endIconButton
        assertEquals(View.VISIBLE, markAll.visibility)
        markAll.performClick()
        awaitMainLooper { interactor.categories.all { c -> c.messages.all { it.isRead } } }
        // Marking all read leaves the order unchanged, and the empty-state group stays hidden
        // because messages remain.
        assertEquals(listOf("News", "Tip", "Welcome", "Offers", "Weekend"), titles(list))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(controller.requireView().findViewById<View>(R.id.gp_empty_state).visibility == View.GONE)
    }

    private companion object {
        const val PHONE = "09120000008"
    }
}
