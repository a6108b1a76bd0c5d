package homemenu

import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.galdeto.passenger.R
import app.location.dialog.MainRouter
import cab.snapp.passenger.activities.root.RootActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.HomeEndpoints
import testsupport.StandInBackend
import testsupport.awaitMainLooper
import testsupport.signIn
import java.time.Duration

/**
 * The promotions list (its graph entry; the cab's promotion deep link opens the cab voucher platform): the categories
 * and the passenger's vouchers from the promotion center, a category filters them (its empty state
 * when it holds none), and a tapped voucher's code goes to the clipboard.
 */
@RunWith(RobolectricTestRunner::class)
class PromotionsListTest {
    @get:Rule val standIn = StandInBackend()

    /**
     * Gives the list an exact 1080 by 1920 px size and lays it out, so it creates child views for
     * the rows that fit. The result is those rows' texts, not every adapter item, and each row
     * must be a single TextView or the cast throws.
     */
    private fun RecyclerView.texts(): List<String> {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
        return (0 until childCount).map { (getChildAt(it) as TextView).text.toString() }
    }

    @Test
    fun theListShowsTheVouchersAndACategoryFiltersThem() {
        val catalogue = HomeEndpoints.of(standIn.backend)
        val food = catalogue.putVoucherCategory("Food")
        catalogue.putVoucherCategory("Travel")
        catalogue.putVoucher(food, "Pizza Place", "20% off a pizza", "PIZZA20", true)
        signIn(standIn.backend, "09120000012")
        val activity = Robolectric.buildActivity(RootActivity::class.java).setup().get()
        val router = MainRouter().apply { navigationController = activity.navigationController }
        router.navigateTo(R.id.promotionsListController)
        // Runs the pending main-thread work so the navigation commits and the destination's view
        // exists before requireView is called.
        shadowOf(Looper.getMainLooper()).idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.activity_root_controller_container) as NavHostFragment
        val view = host.childFragmentManager.primaryNavigationFragment!!.requireView()
        val campaigns = view.findViewById<RecyclerView>(R.id.promotions_campaigns_recyclerview)
        awaitMainLooper { (campaigns.adapter?.itemCount ?: 0) > 0 }
        val categories = view.findViewById<RecyclerView>(R.id.promotions_category_recyclerview)
        assertEquals(listOf("Food", "Travel"), categories.texts())
        assertEquals(listOf("Pizza Place\n20% off a pizza\nPIZZA20"), campaigns.texts())

        campaigns.getChildAt(0).performClick()
        // Moves the main looper's clock on by 600 ms so any work the click posts with a delay has
        // run before the clipboard is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("PIZZA20", clipboard.primaryClip!!.getItemAt(0).text)

        // Child 1 is Travel, the category with no vouchers, going by the Food, Travel order
        // checked above.
        categories.getChildAt(1).performClick()
        val empty = view.findViewById<View>(R.id.empty_promotions_list_view)
        awaitMainLooper { empty.visibility == View.VISIBLE }
        assertEquals("No Travel vouchers", view.findViewById<TextView>(R.id.empty_state_title).text.toString())
        assertEquals(View.GONE, campaigns.visibility)
    }
}
