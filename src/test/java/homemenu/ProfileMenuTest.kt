/*
 * Opens the super-app home for a signed-in passenger, opens the profile side menu from the profile
 * icon, and follows its rows to the about, profile and settings screens. The start helper signs
 * in, skips the home tour, starts the activity and waits until the profile data manager has a
 * profile, so the menu has a passenger to show. Screens are read as the primary fragment's view in
 * the super-app controller container, while destinations are checked on the over-the-map nav
 * controller. The settings tests change the default wallet and the language through their dialogs,
 * then reopen settings to see each choice read back.
 */
package homemenu

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.deeplink.LocaleManager
import app.galdeto.passenger.R
import appcomponent.AppComponentFactory
import cab.snapp.passenger.activities.super_app.SuperAppActivity
import cab.tallano.superapp.units.profile_menu.ProfileMenuView
import cab.tallano.superapp.units.profile_menu.settings.SuperAppSettingsView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import testsupport.StandInBackend
import home.awaitHomeDestinationView
import cab.tallano.superapp.units.home_pager2.HomePager2View
import stubs.backend.HomeEndpoints
import testsupport.awaitMainLooper
import testsupport.signIn
import testsupport.skipHomeTour
import testsupport.startSuperApp

/**
 * The profile side menu as the home pager's profile button opens it over the super-app home
 * (R.id.profileSideMenu), and the super-app settings it leads to.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileMenuTest {
    @get:Rule val standIn = StandInBackend()
    private val backend get() = standIn.backend
    /**
     * Set by start(); every helper that reads it needs start() to have run first.
     */
    private lateinit var activity: SuperAppActivity

    private fun start() {
        signIn(backend, PHONE)
        skipHomeTour()
        activity = startSuperApp()
        awaitMainLooper { AppComponentFactory.getAppComponent()!!.cabProfileDataManager.profileNew != null }
    }

    /**
     * Idles the main looper so pending navigation settles, then returns the current primary
     * fragment's view cast unchecked to the caller's type; a wrong type fails where the caller
     * uses the value, not here.
     */
    private fun <T : View> screen(): T {
        shadowOf(Looper.getMainLooper()).idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.activity_super_app_controller_container) as NavHostFragment
        @Suppress("UNCHECKED_CAST")
        return host.childFragmentManager.primaryNavigationFragment!!.requireView() as T
    }

    /**
     * Waits for the profile icon to exist, taps it, and lays the menu's RecyclerView out in a 720
     * by 1280 box so row() can find view holders.
     */
    private fun openMenu(): ProfileMenuView {
        awaitMainLooper { activity.findViewById<View>(R.id.ic_profile) != null }
        activity.findViewById<View>(R.id.ic_profile).performClick()
        val menu = screen<ProfileMenuView>()
        val list = menu.findViewById<RecyclerView>(R.id.profile_menu_recycler)
        list.measure(0, 0)
        list.layout(0, 0, 720, 1280)
        return menu
    }

    /**
     * Throws on a position that has no bound view holder, so the list must have been laid out
     * first.
     */
    private fun row(menu: View, position: Int): View =
        menu.findViewById<RecyclerView>(R.id.profile_menu_recycler).findViewHolderForAdapterPosition(position)!!.itemView

    @Test
    fun theMenuShowsThePassengerAndItsRowsOpenTheirScreens() {
        start()
        val menu = openMenu()
        assertEquals("1.0", menu.findViewById<TextView>(R.id.version_name_tv).text.toString())
        val user = row(menu, 0)
        // Row 0 is the passenger row; its detail line shows the phone.
        assertEquals(PHONE, user.findViewById<TextView>(R.id.profile_menu_row_detail_title_tv).text.toString())
        // The stand-in's passenger has no name yet and no verified e-mail: loading in the name's place, a zero badge.
        assertEquals(View.VISIBLE, user.findViewById<View>(R.id.profile_menu_row_loading).visibility)
        assertEquals(View.VISIBLE, user.findViewById<View>(R.id.profile_menu_row_badge_tv).visibility)
        // Voucher center off in the content: profile, settings, about.
        assertEquals(3, menu.findViewById<RecyclerView>(R.id.profile_menu_recycler).adapter!!.itemCount)
        assertEquals("Settings", row(menu, 1).findViewById<TextView>(R.id.profile_menu_row_title_tv).text.toString())

        // Row 2 is about: it opens over the map, and navigateUp returns to the menu, which
        // screen() then reads afresh.
        row(menu, 2).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.superAppAboutUsController, activity.overTheMapNavController.currentDestination?.id)
        activity.overTheMapNavController.navigateUp()

        row(screen(), 0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.superAppProfileController, activity.overTheMapNavController.currentDestination?.id)
        activity.overTheMapNavController.navigateUp()

        // Cancelling leaves the over-the-map graph on the home nav host.
        screen<View>().findViewById<View>(R.id.profile_menu_cancel_ib).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.homeNavHost, activity.overTheMapNavController.currentDestination?.id)
    }

    @Test
    fun settingsPickTheDefaultWalletAndTheLanguage() {
        start()
        val menu = openMenu()
        row(menu, 1).performClick()
        var settings = screen<SuperAppSettingsView>()
        assertEquals(R.id.superAppSettingsController, activity.overTheMapNavController.currentDestination?.id)
        // The config enables the app and AP wallets; the passenger's default is the app wallet.
        var list = settings.findViewById<RecyclerView>(R.id.settings_recycler)
        // A local helper, so each call lays the list out again before reading a row's summary; it
        // reads whichever list the var holds at the time of the call.
        fun summary(position: Int): String {
            list.measure(0, 0)
            list.layout(0, 0, 720, 1280)
            return list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<TextView>(R.id.selected_summary_textView).text.toString()
        }
        awaitMainLooper { summary(0) == "App wallet" }
        // Row 0 opens the wallet dialog; its radio buttons follow the enabled wallets' order, and
        // the current default is checked.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val wallets = radioGroup(settings.walletDialog!!.window!!.decorView)!!
        assertEquals(listOf("App wallet", "AP wallet"), (0 until wallets.childCount).map { (wallets.getChildAt(it) as RadioButton).text.toString() })
        assertTrue((wallets.getChildAt(0) as RadioButton).isChecked)
        (wallets.getChildAt(1) as RadioButton).isChecked = true
        settings.walletDialog!!.positiveButton.performClick()
        awaitMainLooper { summary(0) == "AP wallet" }
        // Opened again, the settings fetched from the stand-in name the chosen wallet.
        activity.overTheMapNavController.navigateUp()
        // Re-entering settings builds a new view, so settings and list are both taken again from
        // screen().
        row(screen(), 1).performClick()
        settings = screen()
        list = settings.findViewById(R.id.settings_recycler)
        awaitMainLooper { summary(0) == "AP wallet" }

        // Row 1 opens the language dialog, found as the latest dialog; one of its first two
        // choices is checked on open, and the second is then picked.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        val choices = radioGroup(dialog.window!!.decorView)!!
        assertTrue((choices.getChildAt(0) as RadioButton).isChecked || (choices.getChildAt(1) as RadioButton).isChecked)
        (choices.getChildAt(1) as RadioButton).isChecked = true
        settings.languageDialog!!.positiveButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // Picking the second language saves the English locale, and row 1's summary reads English.
        assertEquals(LocaleManager.LOCALE_ENGLISH, AppComponentFactory.getAppComponent()!!.localeManager.savedLocale)
        val language = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("English", language.findViewById<TextView>(R.id.selected_summary_textView).text.toString())
    }

    @Test
    fun aWalletPickedAndThenTheFirstAgainInOneVisitIsSaved() {
        start()
        row(openMenu(), 1).performClick()
        val settings = screen<SuperAppSettingsView>()
        val list = settings.findViewById<RecyclerView>(R.id.settings_recycler)
        fun summary(): String {
            list.measure(0, 0)
            list.layout(0, 0, 720, 1280)
            return list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.selected_summary_textView).text.toString()
        }
        // Opens the wallet dialog from row 0, checks the radio at index and confirms with the
        // positive button.
        fun pick(index: Int) {
            list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            val wallets = radioGroup(settings.walletDialog!!.window!!.decorView)!!
            (wallets.getChildAt(index) as RadioButton).isChecked = true
            settings.walletDialog!!.positiveButton.performClick()
        }
        awaitMainLooper { summary() == "App wallet" }
        pick(1)
        awaitMainLooper { summary() == "AP wallet" }
        // Back to the first wallet without leaving the screen: the dialog shows the chosen one,
        // and the switch back is saved.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertTrue((radioGroup(settings.walletDialog!!.window!!.decorView)!!.getChildAt(1) as RadioButton).isChecked)
        // The dialog is dismissed without confirming, so pick(0) opens a fresh one.
        settings.walletDialog!!.dismiss()
        pick(0)
        awaitMainLooper { summary() == "App wallet" }
        activity.overTheMapNavController.navigateUp()
        row(screen(), 1).performClick()
        val again = screen<SuperAppSettingsView>().findViewById<RecyclerView>(R.id.settings_recycler)
        // The reopened screen is laid out inside the wait, since its view holder may not exist
        // until the list is bound.
        awaitMainLooper {
            again.measure(0, 0)
            again.layout(0, 0, 720, 1280)
            again.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.selected_summary_textView)?.text?.toString() == "App wallet"
        }
    }

    @Test
    fun withTheVoucherCenterOnItsRowClosesTheMenuOnTheVouchersTab() {
        // One voucher in a category on the backend turns the voucher center on, which adds a
        // fourth menu row.
        HomeEndpoints.of(backend).putVoucher(HomeEndpoints.of(backend).putVoucherCategory("Food"), "Food", "10% off", "FOOD10", true)
        start()
        val menu = openMenu()
        assertEquals(4, menu.findViewById<RecyclerView>(R.id.profile_menu_recycler).adapter!!.itemCount)

        // Row 1 is now the voucher row: tapping it returns to the home nav host and selects the
        // vouchers tab.
        row(menu, 1).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.homeNavHost, activity.overTheMapNavController.currentDestination?.id)
        assertEquals("TAB_VOUCHER_CENTER", awaitHomeDestinationView<HomePager2View>(activity).getCurrentTabName())
    }

    /**
     * Depth-first search for the first RadioGroup in a dialog's view tree, or null when there is
     * none.
     */
    private fun radioGroup(view: View): RadioGroup? {
        if (view is RadioGroup) return view
        if (view is android.view.ViewGroup) for (i in 0 until view.childCount) radioGroup(view.getChildAt(i))?.let { return it }
        return null
    }

    private companion object {
        const val PHONE = "09120000003"
    }
}
