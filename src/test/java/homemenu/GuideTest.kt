/*
 * Shows the guide list and guide details fragments, each in its own bare AppCompatActivity under a
 * plain Application with no app navigation, after putting two guides on the backend. The list
 * check waits until the RecyclerView has both rows, then checks the page-count text and that the
 * shimmer has gone. The details fragment gets guide id "1" in its arguments and is expected to
 * show the first guide's title, step count and steps. The yes-feedback button then swaps the
 * question for the reply.
 */
package homemenu

import android.app.Application
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import cab.snapp.retention.snappguide.impl.units.guidedetails.GuideDetailsController
import cab.tallano.retention.snappguide.impl.units.guidelist.GuideListController
import guidelistunit.GuideListRouter
import guideresources.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.HomeMenuEndpoints
import testsupport.StandInBackend
import testsupport.awaitMainLooper
import testsupport.signIn

/**
 * The app guide's screens (no place of the program opens them yet: shown here on their own): the
 * list of the stand-in's pages, and a page with its steps and the feedback question.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GuideTest {
    @get:Rule val standIn = StandInBackend()

    /**
     * The theme is set before setup() creates the activity so its views inflate under a Material
     * Components theme; commitNow() adds the fragment synchronously, so its view exists when it is
     * returned.
     */
    private fun show(fragment: Fragment): View {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java)
        host.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        host.setup().get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment.requireView()
    }

    @Test
    fun theGuideListsItsPagesAndAPageTakesFeedback() {
        signIn(standIn.backend, "09120000009")
        val menu = HomeMenuEndpoints.of(standIn.backend)
        menu.putGuide("Request a ride", "", "Pick the origin", "Pick the destination", "Confirm")
        menu.putGuide("Pay with the wallet", "", "Top up the wallet")

        val list = show(GuideListController())
        val rows = list.findViewById<RecyclerView>(R.id.guides_recyclerview)
        awaitMainLooper { (rows.adapter?.itemCount ?: 0) == 2 }
        assertEquals("2 pages on using the app", list.findViewById<TextView>(R.id.guide_list_page_description).text.toString())
        assertEquals(View.GONE, list.findViewById<View>(R.id.guide_list_shimmer).visibility)

        // Id "1" is expected to name the first guide put, since the title read back is that
        // guide's title and the three steps are its three steps.
        val page = show(GuideDetailsController().apply { arguments = Bundle().apply { putString(GuideListRouter.GUIDE_ID_KEY, "1") } })
        val title = page.findViewById<TextView>(R.id.guide_details_title)
        awaitMainLooper { title.text.isNotEmpty() }
        assertEquals("Request a ride", title.text.toString())
        assertEquals("3 steps", page.findViewById<TextView>(R.id.guide_details_description_title).text.toString())
        // The steps come back joined with a newline after each one, the last included.
        assertEquals("Pick the origin\nPick the destination\nConfirm\n", page.findViewById<TextView>(R.id.guide_details_descriptions).text.toString())
        // No animation for this page.
        assertEquals(View.GONE, page.findViewById<View>(R.id.guide_details_illustration).visibility)

        page.findViewById<View>(R.id.guide_feedback_yes).performClick()
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.guide_feedback_reply).visibility)
        assertEquals(View.GONE, page.findViewById<View>(R.id.guide_feedback_title).visibility)
    }
}
