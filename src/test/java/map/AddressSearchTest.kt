/*
 * Drives the address search screen under Robolectric in two ways: through the cab flow from the
 * home screen, and by navigating straight to searchController with a request code in the
 * arguments. The private helpers share the activity field. openSearchScreen or openCabFromHome
 * must set it first; type then sets an EditText and advances the main looper by half a second.
 * results gives the recycler a fixed layout so that titles can read its child rows. The assertions
 * follow the map camera, the current navigation destination, the cached frequent points and the
 * search result repository, which is keyed by request code.
 */
package map

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.galdeto.passenger.R
import appcomponent.AppComponentFactory
import cab.snapp.passenger.activities.root.RootActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import testsupport.StandInBackend
import testsupport.awaitMainLooper
import testsupport.openSearch
import testsupport.signIn
import ride.mainMap
import ride.openCabFromHome

/**
 * Address search as the cab's main footer's input bar opens it: typed text finds places of the
 * selected city; a picked place moves the main map there and names the bar. As a screen opens it
 * (its request code and opener in the arguments):
 * another city can be searched and picked; a text with no place shows the screen's message; a
 * place's star opens the add-favorite screen with it.
 */
@RunWith(RobolectricTestRunner::class)
class AddressSearchTest {
    /**
     * Each test gets its own backend, so the searches, favorites and frequent points of one test
     * do not reach another.
     */
    @get:Rule val standIn = StandInBackend()
    /**
     * Set by openSearchScreen or openCabFromHome; every helper below reads views through it, so it
     * must be set before any of them runs.
     */
    private lateinit var activity: RootActivity

    /** The search screen opened straight by its request code and opener. */
    private fun openSearchScreen() {
        // Signs in against the rule's backend before the activity is built.
        signIn(standIn.backend, "09120000032")
        // The passenger stands at Azadi Tower.
        AppComponentFactory.getAppComponent()!!.locationDataManager.updateLocation(
            android.location.Location("gps").apply { latitude = 35.6997; longitude = 51.3380 })
        activity = Robolectric.buildActivity(RootActivity::class.java).setup().get()
        // The request code stored here works like the 7 in the frequent-points test, where the
        // picked result is read back from the repository under that key.
        activity.navigationController!!.navigate(R.id.searchController, Bundle().apply {
            putInt("Key Search Request Code", 1357)
            putInt("Key Is Pushed For", 2)
        })
        shadowOf(Looper.getMainLooper()).idle()
        // Waits for the city selector to show "Tehran", the city the later searches start from.
        awaitMainLooper { text(R.id.view_search_city_selector) == "Tehran" }
    }

    private fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()

    private fun type(id: Int, value: String) {
        activity.findViewById<EditText>(id).setText(value)
        // Advances the main looper by 500 ms after the text change, so work the screen schedules
        // within that window (such as a delayed search) runs before the results are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    }

    private fun results(): RecyclerView = activity.findViewById<RecyclerView>(R.id.view_search_recycler).apply {
        // Under Robolectric a RecyclerView with no measure and layout pass has no child views.
        // Each call lays it out again at 720x1280, so newly arrived adapter items become children.
        measure(0, 0); layout(0, 0, 720, 1280)
    }

    /**
     * Reads titles only from laid-out children, so rows past the 1280-pixel height would be left
     * out. An empty adapter gives an empty list.
     */
    private fun titles() = results().let { list -> (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.item_search_result_title).text.toString() } }

    @Test
    fun typedTextFindsPlacesAndThePickedOneIsTheResult() {
        // From the program's start, the cab's main footer's input bar opens the search.
        // The passenger stands at Azadi Tower: back on the main screen, the picked place, not the location, holds the map.
        appcomponent.AppComponentFactory.getAppComponent()!!.locationDataManager.updateLocation(android.location.Location("gps").apply { latitude = 35.6997; longitude = 51.3380 })
        // withRoute = false is passed, so the test waits for the step-one origin footer below.
        activity = openCabFromHome(standIn.backend, "09120000032", withRoute = false)
        awaitMainLooper { activity.findViewById<View>(R.id.view_main_footer_step1_origin_submit_btn)?.isShown == true }
        openSearch(activity, activity.findViewById(R.id.view_main_footer_step1_origin_button))
        type(R.id.view_search_geocode_et, "tower")
        awaitMainLooper { results().adapter!!.itemCount == 2 }
        // The order matters: Azadi Tower is row 0 and Milad Tower is row 1.
        assertEquals(listOf("Azadi Tower", "Milad Tower"), titles())

        // Index 1 picks Milad Tower, the second title asserted above.
        results().getChildAt(1).performClick()
        awaitMainLooper { activity.navigationController!!.currentDestination?.id == R.id.mainController }
        // The picked place moves the map (to the place, or the gate of its area nearest to it) and names the bar.
        awaitMainLooper { Math.abs(mainMap(activity).cameraPosition.target.latitude - 35.7448) < 0.004 }
        awaitMainLooper { text(R.id.view_main_footer_step1_origin_button) == "Milad Tower" }
    }

    @Test
    fun otherCityNoResultAndAddToFavorites() {
        openSearchScreen()
        // Tapping the city name switches the list to cities, and all three show before any city
        // text is typed.
        activity.findViewById<View>(R.id.view_search_city_name_clickable_view).performClick()
        awaitMainLooper { titles() == listOf("Tehran", "Isfahan", "Shiraz") }
        // "isf" in the city field narrows the three cities to Isfahan alone.
        type(R.id.view_search_city_et, "isf")
        awaitMainLooper { titles() == listOf("Isfahan") }
        results().getChildAt(0).performClick()
        // With Isfahan selected, the place searches below run in that city instead of Tehran.
        assertEquals("Isfahan", text(R.id.view_search_city_selector))

        type(R.id.view_search_geocode_et, "tower")
        // The same "tower" that found two places in Tehran finds none in Isfahan, so the empty
        // group becomes visible.
        awaitMainLooper { activity.findViewById<View>(R.id.view_search_empty_group).visibility == View.VISIBLE }
        assertEquals(activity.getString(R.string.search_no_result), text(R.id.view_search_empty_group))

        type(R.id.view_search_geocode_et, "square")
        awaitMainLooper { titles() == listOf("Naqsh-e Jahan Square") }
        // The tap goes to the row's favorite star, not the row itself, so the add-favorite screen
        // opens instead of the place being picked.
        results().getChildAt(0).findViewById<View>(R.id.item_search_result_favorite).performClick()
        awaitMainLooper { activity.navigationController!!.currentDestination?.id == R.id.favoriteAddAddressController }
        val args = activity.navigationController!!.currentBackStackEntry!!.arguments!!
        assertEquals("Naqsh-e Jahan Square", args.getString("favorite_name"))
        // The place's longitude reaches the add-favorite arguments unchanged as a Double, hence
        // the 1e-9 tolerance.
        assertEquals(51.6777, args.getDouble("favorite_lng"), 1e-9)
    }

    @Test
    fun pickedPlacesBecomeFrequentPointsShownBeforeTyping() {
        openSearchScreen()
        type(R.id.view_search_geocode_et, "milad")
        awaitMainLooper { titles() == listOf("Milad Tower") }
        results().getChildAt(0).performClick()
        awaitMainLooper { activity.navigationController!!.currentDestination?.id == R.id.mainController }
        val favorites = AppComponentFactory.getAppComponent()!!.favoritesDataManager
        var fetched = false
        // The flag is set in the subscriber, so the wait ends once the refresh emits and
        // cachedFrequentPoints holds the server's list.
        favorites.fetchAndRefreshData().subscribe { fetched = true }
        awaitMainLooper { fetched }

        // The frequent-points strip is built on its own on the activity and fed the cached points
        // directly, so its rendering is checked apart from the main footer.
        val strip = cab.tallano.map.recurring.api.frequent.FrequentPointsView(activity)
        strip.notifyDataChanged(favorites.cachedFrequentPoints)
        val first = strip.findViewById<cab.snapp.snappuikit.cell.TextCell>(R.id.view_main_footer_frequent_point_item_1)
        assertEquals("Milad Tower", first.titleText.toString())
        // With only one frequent point, the strip's second item is GONE.
        assertEquals(View.GONE, strip.findViewById<View>(R.id.view_main_footer_frequent_point_item_2).visibility)

        // Request code 7 means the pick below is stored in the repository under key 7.
        activity.navigationController!!.navigate(R.id.searchController, Bundle().apply { putInt("Key Search Request Code", 7) })
        shadowOf(Looper.getMainLooper()).idle()
        // Before any typing, the list holds the frequent point, with no search run.
        assertEquals(listOf("Milad Tower"), titles())
        results().getChildAt(0).performClick()
        awaitMainLooper { activity.navigationController!!.currentDestination?.id == R.id.mainController }
        // The stored result carries the place's street address, not the "Milad Tower" title shown
        // in the list.
        assertEquals("Hemmat Highway, Tehran", AppComponentFactory.getAppComponent()!!.searchResultRepository.searchResult.value!![7]!!.address)
    }

    @Test
    fun onlyTwoFrequentPointsShowUntilTheListIsExpanded() {
        // Three frequent points parsed by Gson from JSON that sets only shortname, address, lat
        // and lng.
        val points = listOf("Gym", "School", "Office").map {
            com.google.gson.Gson().fromJson("""{"shortname":"$it","address":"$it street","lat":35.7,"lng":51.4}""", cab.tallano.passenger.data.models.FrequentPointModel::class.java)
        }
        openSearchScreen()
        // The list is replaced before searchController is navigated to again, so the new screen
        // starts from these three points.
        AppComponentFactory.getAppComponent()!!.favoritesDataManager.setFrequentPointList(points)
        activity.navigationController!!.navigate(R.id.searchController)
        shadowOf(Looper.getMainLooper()).idle()
        // Only the first two points show, followed by a row whose title is the
        // search_more_frequent_points string.
        assertEquals(listOf("Gym", "School", activity.getString(R.string.search_more_frequent_points)), titles())
        // Row 2 is that "more" row. Clicking it expands the list to all three points, and the
        // "more" row is gone.
        results().getChildAt(2).performClick()
        assertEquals(listOf("Gym", "School", "Office"), titles())
    }
}
