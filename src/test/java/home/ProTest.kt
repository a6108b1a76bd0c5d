/*
 * Opens the Pro screens of the super-app graph straight through its navigation controller and
 * checks them against the package, FAQ and order catalogue of the backend stub. Covered are the
 * wallet purchase from the Pro home and from the in-ride sheet, the paged purchase history, the
 * onboarding slides, the payment result, and the server-error views with their retry. Wallet
 * balances and order statuses are read back from the stub to confirm what a purchase changed.
 * RecyclerView rows are read only after a forced measure and layout, since the lists have no
 * children until laid out.
 */
package home

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import cab.snapp.passenger.activities.super_app.SuperAppActivity
import footer.SnappProFooterView
import org.junit.Assert.assertEquals
import paymentresult.PaymentResultInteractor
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import resources.R
import stubs.backend.FinEndpoints
import stubs.backend.ProEndpoints
import testsupport.StandInBackend
import testsupport.awaitMainLooper

/**
 * The Pro subscription's screens against the stand-in's catalogue. No place of the program opens
 * the Pro home, the purchase history, the onboarding or the payment result: they are destinations of the super-app graph that the tests
 * navigate to.
 */
@RunWith(RobolectricTestRunner::class)
class ProTest {
    @get:Rule val standIn = StandInBackend()
    private lateinit var pro: ProEndpoints

    @Before
    fun catalogue() {
        pro = ProEndpoints.of(standIn.backend)
        pro.putFaq("What is Pro?", "A monthly package of benefits")
        pro.putFaq("Can I cancel?", "Any time")
        pro.putFaq("Who pays?", "You, from the wallet")
    }

    /**
     * open navigates the host's controller and polls until the NavHostFragment's primary
     * navigation fragment has a view, then returns that view as the screen's root.
     */
    private fun open(activity: SuperAppActivity, destination: Int, args: Bundle? = null): View {
        activity.navigationController!!.navigate(destination, args)
        val host = activity.supportFragmentManager.findFragmentById(R.id.activity_super_app_home_container) as NavHostFragment
        awaitMainLooper { host.childFragmentManager.primaryNavigationFragment?.view != null }
        return host.childFragmentManager.primaryNavigationFragment!!.requireView()
    }

    private fun RecyclerView.rows(): List<LinearLayout> {
        // The list has no child views until it is measured and laid out. This exact 1080 by 4000
        // pass lays out as many rows as fit that area, and only those become children.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 4000)
        return (0 until childCount).map { getChildAt(it) as LinearLayout }
    }

    /**
     * This uses the same layout pass as rows, but casts every child to TextView, so a row of any
     * other type throws.
     */
    private fun RecyclerView.texts(): List<String> {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 4000)
        return (0 until childCount).map { (getChildAt(it) as TextView).text.toString() }
    }

    /**
     * This uses the same layout pass again and casts each child to RadioButton, as the in-ride
     * package list uses.
     */
    private fun RecyclerView.choices(): List<RadioButton> {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 4000)
        return (0 until childCount).map { getChildAt(it) as RadioButton }
    }

    /**
     * A row's label is the text of its first child.
     */
    private fun LinearLayout.text() = (getChildAt(0) as TextView).text.toString()

    @Test
    fun theHomeSellsAPackageFromTheWalletAndOpensTheQuestions() {
        val phone = "09120000301"
        pro.putPackage("Gold", 300, 30)
        pro.putPackage("Silver", 100, 7)
        val activity = openSuperApp(standIn.backend, phone)
        // The balance is set after sign-in: 500 is enough for Gold at 300.
        FinEndpoints.of(standIn.backend).putWalletBalance(phone, 500)

        val home = open(activity, R.id.tallanoProHomeController)
        val list = home.findViewById<RecyclerView>(R.id.recycler_view_home)
        awaitMainLooper { list.visibility == View.VISIBLE }
        // The packages come first as "name, newline, days · price", then only the first two of the
        // three questions, then the "All questions" row.
        assertEquals(listOf("Gold\n30 days · 300", "Silver\n7 days · 100", "What is Pro?", "Can I cancel?", "All questions"),
            list.rows().map { it.text() })

        // The second child of the Gold row is the buy control. Success replaces the row's text
        // with the remaining days.
        list.rows()[0].getChildAt(1).performClick()
        awaitMainLooper { list.rows().firstOrNull()?.text() == "Gold\n30 days left" }
        assertEquals(listOf("paid"), pro.orderStatuses(phone))
        // The wallet falls from 500 by Gold's 300 to 200, and the single order is marked paid.
        assertEquals(200L, FinEndpoints.of(standIn.backend).walletBalance(phone))

        // The last row, "All questions", opens the FAQ screen when its first child is tapped.
        list.rows().last().getChildAt(0).performClick()
        val faq = (activity.supportFragmentManager.findFragmentById(R.id.activity_super_app_home_container) as NavHostFragment)
        // The poll needs both the FAQ destination and its view, since the controller switches
        // before the new fragment is created.
        awaitMainLooper { faq.navController.currentDestination?.id == R.id.tallanoProFaqController && faq.childFragmentManager.primaryNavigationFragment?.view != null }
        val questions = faq.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<RecyclerView>(R.id.recycler_view_home)
        awaitMainLooper { questions.visibility == View.VISIBLE }
        assertEquals(3, questions.adapter!!.itemCount)
        // This call is only for its layout pass, so that child 1 exists before it is clicked.
        questions.texts()
        questions.getChildAt(1).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Tapping the second question expands only that row to "question, newline, answer"; the
        // others stay as bare questions.
        assertEquals(listOf("What is Pro?", "Can I cancel?\nAny time", "Who pays?"), questions.texts())
    }

    @Test
    fun aSinglePackageIsOfferedInTheFooterAndAShortWalletBuysNothing() {
        val phone = "09120000302"
        pro.putPackage("Gold", 300, 30)
        val activity = openSuperApp(standIn.backend, phone)
        // 100 is below Gold's 300, so the purchase attempted below must be refused.
        FinEndpoints.of(standIn.backend).putWalletBalance(phone, 100)

        val home = open(activity, R.id.tallanoProHomeController)
        val list = home.findViewById<RecyclerView>(R.id.recycler_view_home)
        awaitMainLooper { list.visibility == View.VISIBLE }
        // With a single package the list shows no package rows, only the questions and "All
        // questions"; the package moves to the footer.
        assertEquals(listOf("What is Pro?", "Can I cancel?", "All questions"), list.rows().map { it.text() })
        // The footer is searched among the screen root's direct children, and single() requires
        // exactly one.
        val footer = (0 until (home as android.view.ViewGroup).childCount).map { home.getChildAt(it) }.filterIsInstance<SnappProFooterView>().single()
        assertEquals("Gold for 30 days", (footer.getChildAt(0) as TextView).text.toString())

        footer.cta.performClick()
        // After the refusal the button is enabled again and reads "Subscribe".
        awaitMainLooper { footer.cta.isEnabled && footer.cta.text.toString() == "Subscribe" }
        assertEquals(emptyList<String>(), pro.orderStatuses(phone))
        assertEquals(100L, FinEndpoints.of(standIn.backend).walletBalance(phone))
        // No order was created, the balance stays at 100, and no row shows remaining days.
        assertTrue(list.rows().none { it.text().endsWith("days left") })
    }

    @Test
    fun theHistoryListsThePurchasesNewestFirstAPageAtATime() {
        val phone = "09120000304"
        val gold = pro.putPackage("Gold", 300, 30)
        val silver = pro.putPackage("Silver", 100, 7)
        // Eleven unpaid Silver orders are added, then one paid Gold order last, making 12 orders
        // with Gold as the newest.
        repeat(11) { pro.putOrder(phone, silver, "unpaid") }
        pro.putOrder(phone, gold, "paid")
        val activity = openSuperApp(standIn.backend, phone)

        val list = open(activity, R.id.tallanoProHistoryController).findViewById<RecyclerView>(R.id.recycler_view_home)
        // The first page alone brings at least 10 rows, with the newest, Gold, on top.
        awaitMainLooper { list.adapter!!.itemCount >= 10 }
        assertEquals("Gold\n30 days · 300 · paid", list.texts().first())
        // Showing the page's last row asks for the next page.
        awaitMainLooper { list.texts().size == 12 }
        // After the next page arrives, the 12 rows are Gold followed by the eleven Silver orders.
        assertEquals(List(11) { "Silver\n7 days · 100 · unpaid" }, list.texts().drop(1))
    }

    @Test
    fun theHistoryShowsTheServerErrorThenRetriesToAnEmptyList() {
        val activity = openSuperApp(standIn.backend, "09120000305")
        // Only the next history request fails, so the retry below loads normally and finds no
        // purchases for this phone.
        pro.failNext("pro/v1/history")
        val history = open(activity, R.id.tallanoProHistoryController)
        awaitMainLooper { history.findViewById<TextView>(R.id.tv_server_error_subtitle)?.isShown == true }
        assertEquals("The purchases could not be loaded", history.findViewById<TextView>(R.id.tv_server_error_subtitle).text.toString())

        history.findViewById<Button>(R.id.btn_server_error_retry).performClick()
        awaitMainLooper { history.findViewById<TextView>(R.id.tv_pro_empty)?.isShown == true }
        assertEquals("No Pro purchases yet", history.findViewById<TextView>(R.id.tv_pro_empty).text.toString())
        // After the retry the whole error block, the subtitle's parent, is GONE while the empty
        // text shows.
        assertEquals(View.GONE, (history.findViewById<View>(R.id.tv_server_error_subtitle).parent as View).visibility)
    }

    @Test
    fun theOnboardingTurnsItsSlidesAndLeavesAfterTheLast() {
        val activity = openSuperApp(standIn.backend, "09120000306")
        val onboarding = open(activity, R.id.tallanoProOnboardingController)
        val pager = onboarding.findViewById<ViewPager2>(R.id.view_pager_onboarding)
        // There are three slides: two taps on next reach index 2, the last one, and a third tap
        // leaves the onboarding.
        assertEquals(3, pager.adapter!!.itemCount)
        val next = onboarding.findViewById<Button>(R.id.btn_onboarding_next)
        next.performClick()
        next.performClick()
        assertEquals(2, pager.currentItem)

        next.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.navigationController!!.currentDestination?.id != R.id.tallanoProOnboardingController)
    }

    /**
     * The payment result screen takes the order id and a transaction reference made as "ref-" plus
     * that id.
     */
    private fun result(orderId: String) = Bundle().apply {
        putString(PaymentResultInteractor.ORDER_ID, orderId)
        putString(PaymentResultInteractor.TRANSACTION_REF, "ref-$orderId")
    }

    @Test
    fun aPaidOrdersResultOpensTheProHome() {
        val phone = "09120000307"
        val order = pro.putOrder(phone, pro.putPackage("Gold", 300, 30), "paid")
        val activity = openSuperApp(standIn.backend, phone)
        val page = open(activity, R.id.tallanoProPaymentResultController, result(order))
        // The result view is shown only once the order's status has loaded.
        awaitMainLooper { page.findViewById<View>(R.id.result_view).isShown }
        assertEquals("Welcome to Pro", page.findViewById<TextView>(R.id.title).text.toString())

        page.findViewById<Button>(R.id.action).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // For a paid order the action button leads to the Pro home.
        assertEquals(R.id.tallanoProHomeController, activity.navigationController!!.currentDestination?.id)
    }

    @Test
    fun anUnpaidOrderGoesBackToPayAgainAndAnUnknownOneIsAServerError() {
        val phone = "09120000308"
        val order = pro.putOrder(phone, pro.putPackage("Gold", 300, 30), "unpaid")
        val activity = openSuperApp(standIn.backend, phone)
        val page = open(activity, R.id.tallanoProPaymentResultController, result(order))
        awaitMainLooper { page.findViewById<View>(R.id.result_view).isShown }
        assertEquals("Payment not completed", page.findViewById<TextView>(R.id.title).text.toString())
        assertEquals("Try again", page.findViewById<Button>(R.id.action).text.toString())
        page.findViewById<Button>(R.id.action).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // For an unpaid order, "Try again" navigates away from the result screen.
        assertTrue(activity.navigationController!!.currentDestination?.id != R.id.tallanoProPaymentResultController)

        // No order "999" was ever put, so loading it fails and the screen shows its server error
        // instead of a result.
        val unknown = open(activity, R.id.tallanoProPaymentResultController, result("999"))
        awaitMainLooper { unknown.findViewById<TextView>(R.id.tv_server_error_subtitle)?.isShown == true }
        assertEquals("The Pro page could not be loaded", unknown.findViewById<TextView>(R.id.tv_server_error_subtitle).text.toString())
    }

    @Test
    fun theFaqShowsTheServerErrorAndRetries() {
        val activity = openSuperApp(standIn.backend, "09120000303")
        // The FAQ request fails once and the retry then loads all three questions.
        pro.failNext("pro/v1/faq")
        val faq = open(activity, R.id.tallanoProFaqController)
        awaitMainLooper { faq.findViewById<TextView>(R.id.tv_server_error_subtitle)?.isShown == true }
        assertEquals("The questions could not be loaded", faq.findViewById<TextView>(R.id.tv_server_error_subtitle).text.toString())

        faq.findViewById<Button>(R.id.btn_server_error_retry).performClick()
        val list = faq.findViewById<RecyclerView>(R.id.recycler_view_home)
        awaitMainLooper { list.visibility == View.VISIBLE }
        assertEquals(3, list.adapter!!.itemCount)
        // The error block, the subtitle's parent, is hidden again once the list is visible.
        assertEquals(View.GONE, faq.findViewById<View>(R.id.tv_server_error_subtitle).let { (it.parent as View).visibility })
    }

    @Test
    fun theInRidePurchaseListsThePackagesAndBuysThePickedOneFromTheWallet() {
        val phone = "09120000309"
        pro.putPackage("Gold", 300, 30)
        pro.putPackage("Silver", 100, 7)
        val activity = openSuperApp(standIn.backend, phone)
        FinEndpoints.of(standIn.backend).putWalletBalance(phone, 500)

        val sheet = open(activity, R.id.inRidePurchaseController)
        val list = sheet.findViewById<RecyclerView>(R.id.recycler_view_in_ride_purchase)
        awaitMainLooper { list.visibility == View.VISIBLE }
        // The in-ride sheet lists the packages as radio buttons with the same text as the Pro home
        // rows.
        assertEquals(listOf("Gold\n30 days · 300", "Silver\n7 days · 100"), list.choices().map { it.text.toString() })
        val confirm = sheet.findViewById<Button>(R.id.confirm_button)
        assertEquals("Pay from the wallet", confirm.text.toString())

        list.choices()[1].performClick()
        // Picking Silver checks only the second choice.
        assertEquals(listOf(false, true), list.choices().map { it.isChecked })
        confirm.performClick()
        awaitMainLooper { activity.navigationController!!.currentDestination?.id != R.id.inRidePurchaseController }
        assertEquals(listOf("paid"), pro.orderStatuses(phone))
        // Silver costs 100, so the balance goes from 500 to 400 and the sheet closes with one paid
        // order.
        assertEquals(400L, FinEndpoints.of(standIn.backend).walletBalance(phone))
    }

    @Test
    fun theLastOrdersPackageIsPickedAndAShortWalletKeepsTheSheetWithTheRefusal() {
        val phone = "09120000310"
        pro.putPackage("Silver", 100, 7)
        // Silver is put first and Gold second. Gold belongs to the phone's last order, so the
        // sheet preselects the second choice.
        pro.putOrder(phone, pro.putPackage("Gold", 300, 30), "unpaid")
        val activity = openSuperApp(standIn.backend, phone)
        // 200 is below Gold's 300, so confirming must be refused.
        FinEndpoints.of(standIn.backend).putWalletBalance(phone, 200)

        val sheet = open(activity, R.id.inRidePurchaseController)
        val list = sheet.findViewById<RecyclerView>(R.id.recycler_view_in_ride_purchase)
        awaitMainLooper { list.visibility == View.VISIBLE }
        assertEquals(listOf(false, true), list.choices().map { it.isChecked })

        sheet.findViewById<Button>(R.id.confirm_button).performClick()
        // The refusal text is looked for anywhere in the window's view tree, not only inside the
        // sheet.
        awaitMainLooper { activity.window.decorView.texts().contains("The wallet balance is not enough") }
        assertEquals(R.id.inRidePurchaseController, activity.navigationController!!.currentDestination?.id)
        assertEquals(listOf("unpaid"), pro.orderStatuses(phone))
        // The sheet stays open, the order stays unpaid, and the balance stays at 200.
        assertEquals(200L, FinEndpoints.of(standIn.backend).walletBalance(phone))
    }

    /**
     * This collects every TextView's text depth-first, including Buttons, which are TextViews.
     * Children come back from getChildAt typed as View, so nested lists are walked here without
     * the RecyclerView layout pass.
     */
    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is android.view.ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    @Test
    fun theInRidePurchaseShowsTheServerErrorAndRetries() {
        pro.putPackage("Gold", 300, 30)
        val activity = openSuperApp(standIn.backend, "09120000311")
        // Only the in-ride home request fails, so the sheet first shows its error title and
        // subtitle and the retry then lists Gold.
        pro.failNext("pro/v1/in-ride/home")
        val sheet = open(activity, R.id.inRidePurchaseController)
        awaitMainLooper { sheet.findViewById<TextView>(R.id.tv_server_error_title)?.isShown == true }
        assertEquals("Pro is not available right now", sheet.findViewById<TextView>(R.id.tv_server_error_title).text.toString())
        assertEquals("The Pro packages could not be loaded", sheet.findViewById<TextView>(R.id.tv_server_error_subtitle).text.toString())

        sheet.findViewById<Button>(R.id.btn_server_error_retry).performClick()
        val list = sheet.findViewById<RecyclerView>(R.id.recycler_view_in_ride_purchase)
        awaitMainLooper { list.visibility == View.VISIBLE }
        assertEquals(listOf("Gold\n30 days · 300"), list.choices().map { it.text.toString() })
        // After the retry the error block, the title's parent, is GONE.
        assertEquals(View.GONE, (sheet.findViewById<View>(R.id.tv_server_error_title).parent as View).visibility)
    }
}
