package comm

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.chat.ui.RideStatus
import app.event.user.User
import app.event.user.UserRole
import app.galdeto.passenger.R
import cab.snapp.cheetah_module.presentation.ChatView
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.backend.CommEndpoints
import testsupport.StandInBackend
import testsupport.awaitMainLooper

/**
 * The legacy full-screen ride chat (ChatView) bound to the app's RideChatManager the way its presenter binds it
 * (withView with the ride id): text typed into the chat is posted to chat v1 on the stand-in and listed in the chat.
 */
@RunWith(RobolectricTestRunner::class)
class LegacyChatViewTest {
    @get:Rule val standIn = StandInBackend()
    private val backend get() = standIn.backend

    @Test
    fun typedMessageIsSentAndListed() {
        backend.putPredefinedTexts(RideStatus.ACCEPTED.value, "I'm coming")
        val component = appWithRide(backend)
        val manager = component.rideChatManager
        manager.initMessagingForRide(RIDE, User(UserRole.PASSENGER), User(UserRole.DRIVER, "Karim", null, "Corolla"))
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).create().start().resume().get()
        activity.setTheme(R.style.AppTheme)
        val chat = ChatView(activity)
        activity.setContentView(chat)
        manager.withView(RIDE, chat)

        assertEquals("Karim", chat.findViewById<TextView>(R.id.chat_other_user_name).text.toString())
        val list = chat.findViewById<RecyclerView>(R.id.cheetah_chat_rv)
        chat.findViewById<EditText>(R.id.cheetah_send_msg_et).setText("On my way down")
        chat.findViewById<ImageView>(R.id.send_msg_btn).performClick()

        awaitMainLooper { CommEndpoints.of(backend).chatMessages(RIDE).size() == 1 && list.adapter?.itemCount == 1 }
        val sent = CommEndpoints.of(backend).chatMessages(RIDE)[0].asJsonObject
        assertEquals("On my way down", sent.getAsJsonObject("content").get("text").asString)
        assertEquals("", chat.findViewById<EditText>(R.id.cheetah_send_msg_et).text.toString())
        // The row is laid out as the screen would lay it out.
        chat.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        chat.layout(0, 0, 1080, 1920)
        assertEquals("On my way down", list.getChildAt(0).findViewById<TextView>(R.id.item_chat_content_tv).text.toString())
    }
}
