/*
 * Drives the cab side menu end to end under Robolectric. The test seeds an account on the backend
 * held by the JUnit rule, opens the menu from the program's start with openSideMenu, checks the
 * profile row, then walks four rows. For each row, clickRow clicks the attached row whose title
 * equals a string resource, awaitDestination waits until the navigation controller's current
 * destination has the expected id, and popBackStack returns to the menu, which is awaited before
 * the next click. The helpers are top-level extensions on RootActivity so other test packages
 * reuse them. openSideMenu and clickRow both wait for exactly five recycler children, so that row
 * count is a precondition of every click.
 */
package ride

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.galdeto.passenger.R
import cab.snapp.passenger.activities.root.RootActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.AuthEndpoints
import testsupport.StandInBackend
import testsupport.awaitMainLooper

/** The cab side menu, opened by the main header's side-menu button: its rows open the passenger's screens. */
@RunWith(RobolectricTestRunner::class)
class SideMenuTest {
    /**
     * JUnit builds a new test instance for each test method, so each test gets a new rule object;
     * the helpers below reach its backend through it.
     */
    @get:Rule val standIn = StandInBackend()

    @Test
    fun headerButtonOpensTheMenuWhoseRowsOpenTheirScreens() {
        // The account for PHONE is seeded before the cab opens, so the profile row has a name to
        // show once the menu loads.
        AuthEndpoints.of(standIn.backend).putAccount(PHONE, "Sara Ali", "sara@example.com", false)
        val cab = openSideMenu(standIn, PHONE)
        // The profile row names the passenger (from the profile the stand-in keeps).
        awaitMainLooper { cab.rowText(0).contains("Sara Ali") }

        cab.clickRow(cab.getString(R.string.side_menu_ride_history))
        cab.awaitDestination(R.id.rideHistoryController)
        // Waiting for sideMenuController again before the next click matters because clickRow only
        // searches the menu's recycler.
        cab.navigationController!!.popBackStack()
        cab.awaitDestination(R.id.sideMenuController)

        cab.clickRow(cab.getString(R.string.side_menu_profile))
        cab.awaitDestination(R.id.profileController)
        cab.navigationController!!.popBackStack()

        cab.awaitDestination(R.id.sideMenuController)
        cab.clickRow(cab.getString(R.string.side_menu_vouchers))
        cab.awaitDestination(R.id.voucherPlatformController)
        cab.navigationController!!.popBackStack()
        cab.awaitDestination(R.id.sideMenuController)

        cab.clickRow(cab.getString(R.string.side_menu_about))
        cab.awaitDestination(R.id.aboutUsController)
        cab.navigationController!!.popBackStack()
        cab.awaitDestination(R.id.sideMenuController)

        // The toolbar's close icon leaves the menu for the main screen.
        cab.findViewById<com.google.android.material.appbar.MaterialToolbar>(R.id.toolbar).menu
            .performIdentifierAction(R.id.side_menu_close, 0)
        // performIdentifierAction runs the close item's action with no menu view shown. The flag 0
        // asks for no extra behaviour.
        cab.awaitDestination(R.id.mainController)
    }

    private companion object {
        /**
         * The phone both signs in through openSideMenu and keys the account seeded above.
         */
        const val PHONE = "07701112266"
    }
}

/** From the program's start: the cab host from the super-app home, then its header's side-menu button. */
fun openSideMenu(standIn: StandInBackend, phone: String): RootActivity {
    val cab = openCabFromHome(standIn.backend, phone, withRoute = false)
    // The header button can be absent when the host returns, and findViewById gives null until it
    // exists, so the wait comes before the click.
    awaitMainLooper { cab.findViewById<View>(R.id.view_main_header_drawer_button) != null }
    cab.findViewById<View>(R.id.view_main_header_drawer_button).performClick()
    cab.awaitDestination(R.id.sideMenuController)
    // The safe call and the 0 keep the wait going while the recycler itself is absent, so callers
    // get a menu with all five rows attached.
    awaitMainLooper { (cab.findViewById<RecyclerView>(R.id.side_menu_recycler)?.childCount ?: 0) == 5 }
    return cab
}

/**
 * Returns once the current destination's id equals id. A null destination keeps the wait going,
 * and the !! fails at once if the activity has no navigation controller.
 */
fun RootActivity.awaitDestination(id: Int) = awaitMainLooper { navigationController!!.currentDestination?.id == id }

/**
 * Joins a row's title and subtitle with a space; title "A" and subtitle "B" give "A B". index
 * counts attached children, not adapter positions.
 */
fun RootActivity.rowText(index: Int): String {
    val row = findViewById<RecyclerView>(R.id.side_menu_recycler).getChildAt(index)
    return row.findViewById<TextView>(R.id.side_menu_item_title).text.toString() + " " +
        row.findViewById<TextView>(R.id.side_menu_item_subtitle).text
}

/**
 * Titles must match exactly. first throws NoSuchElementException when no attached row carries the
 * title, which fails the test.
 */
fun RootActivity.clickRow(title: String) {
    awaitMainLooper { (findViewById<RecyclerView>(R.id.side_menu_recycler)?.childCount ?: 0) == 5 }
    val recycler = findViewById<RecyclerView>(R.id.side_menu_recycler)
    // getChildAt covers only the children currently attached, and the wait above has made sure all
    // five are.
    val rows = (0 until recycler.childCount).map { recycler.getChildAt(it) }
    rows.first { it.findViewById<TextView>(R.id.side_menu_item_title).text.toString() == title }.performClick()
}
