/*
 * Tests the saved-places list, its edit dialog, the add-address screen and the sort screen under
 * Robolectric for one signed-in passenger. setUp signs in and captures the app component before
 * each test. save adds a favorite through favoritesDataManager and waits for the result, so places
 * exist before the screen opens. Results are checked in the manager's cached favorites and,
 * through fetchAndRefreshData, in what the server returns. The last test puts into the cache a
 * place the server lacks and checks that deleting it shows an error and leaves the cache as it
 * was.
 */
package map

import android.os.Looper
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.galdeto.passenger.R
import appcomponent.AppComponent
import appcomponent.AppComponentFactory
import cab.snapp.passenger.activities.root.RootActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ride.openCabFromHome
import testsupport.StandInBackend
import testsupport.awaitMainLooper
import testsupport.mapIn
import testsupport.signIn

/**
 * Favorite addresses opened by the deep link `favorite` from the program's start: the saved places are
 * listed; one is renamed (an empty name is refused with the screen's message), one deleted, both on
 * the server; the add button opens the add-address screen, whose search button opens the address search.
 */
@RunWith(RobolectricTestRunner::class)
class FavoriteAddressesTest {
    @get:Rule val standIn = StandInBackend()
    /**
     * Set in setUp only after signIn, so every test reads the component of the signed-in app.
     */
    private lateinit var component: AppComponent

    @Before
    fun setUp() {
        signIn(standIn.backend, PHONE)
        component = AppComponentFactory.getAppComponent()!!
    }

    /**
     * Only the latitude and name vary between saves; the longitude is always "51.4".
     */
    private fun save(name: String, lat: String) {
        var saved = false
        component.favoritesDataManager.add(lat, "51.4", name, "").subscribe { saved = true }
        // Waits for the add to emit, so the favorite is on the server before the next save or the
        // screen opens.
        awaitMainLooper { saved }
    }

    /** From the program's start, the deep link `favorite` opens the saved places over the cab. */
    private fun openFavorites(): RootActivity {
        val activity = openCabFromHome(standIn.backend, PHONE, withRoute = false, link = "rideapp://open/main/favorite")
        // The deep link lands on alriVioController, the saved-places list.
        awaitMainLooper { activity.navigationController!!.currentDestination?.id == R.id.alriVioController }
        return activity
    }

    @Test
    fun deepLinkListsEditsDeletesAndAdds() {
        save("Work", "35.8")
        save("Home", "35.7")
        val activity = openFavorites()

        val list = activity.findViewById<RecyclerView>(R.id.viewAlriVioRv)
        list.measure(0, 0); list.layout(0, 0, 720, 1280)
        fun row(i: Int) = list.getChildAt(i).findViewById<TextView>(R.id.item_alri_vio_name)
        // The rows come out as Home then Work, the reverse of the order they were saved in.
        assertEquals(listOf("Home", "Work"), (0..1).map { row(it).text.toString() })

        list.getChildAt(0).performClick()
        var dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.editAlriVioName).setText("")
        dialog.findViewById<Button>(R.id.editAlriVioSave).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Saving an empty name opens an AlertDialog with the telrinix_title_error text. The edit
        // dialog stays open and is reused below once the error is dismissed.
        val error = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(activity.getString(R.string.telrinix_title_error), error.findViewById<TextView>(android.R.id.message)!!.text.toString())
        error.dismiss()

        dialog.findViewById<EditText>(R.id.editAlriVioName).setText("Home sweet")
        dialog.findViewById<Button>(R.id.editAlriVioSave).performClick()
        // cachedFavorites[0] is the first row, so the rename shows up there.
        awaitMainLooper { component.favoritesDataManager.cachedFavorites[0].name == "Home sweet" }

        // Row 1 is Work; its edit dialog's delete button removes it.
        list.getChildAt(1).performClick()
        dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<Button>(R.id.editAlriVioDelete).performClick()
        awaitMainLooper { component.favoritesDataManager.cachedFavorites.size == 1 }
        var server: List<String>? = null
        component.favoritesDataManager.fetchAndRefreshData().subscribe { r -> server = r.favoriteModelList.map { it.name } }
        awaitMainLooper { server != null }
        // The server's list holds only the renamed place, so both the rename and the delete
        // reached it.
        assertEquals(listOf("Home sweet"), server)

        // With places saved, buttonContainer opens the add-address screen.
        activity.findViewById<Button>(R.id.buttonContainer).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.favoriteAddAddressController, activity.navigationController!!.currentDestination?.id)

        activity.findViewById<TextView>(R.id.favorite_add_address_search).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.searchController, activity.navigationController!!.currentDestination?.id)
    }

    @Test
    fun addScreenSavesTheNamedPointUnderThePin() {
        val activity = openFavorites()
        // With no saved places, the list screen offers emptyAddButton.
        activity.findViewById<Button>(R.id.emptyAddButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val name = activity.findViewById<EditText>(R.id.favorite_add_address_name)
        val save = activity.findViewById<Button>(R.id.favorite_add_address_save)
        save.performClick()
        // Saving with no name sets the EditText's error to the telrinix_title_error string and
        // stays on the screen.
        assertEquals(activity.getString(R.string.telrinix_title_error), name.error.toString())

        // Moving the map sets the point that is saved under the pin.
        mapIn(activity, R.id.favorite_add_address_map)!!.dragTo(35.75, 51.42)
        name.setText("Gym")
        activity.findViewById<EditText>(R.id.favorite_add_address_detail).setText("door 2")
        save.performClick()
        // A successful save returns to the saved-places list.
        awaitMainLooper { activity.navigationController!!.currentDestination?.id == R.id.alriVioController }
        // single() fails unless exactly one favorite is cached.
        val saved = component.favoritesDataManager.cachedFavorites.single()
        assertEquals("Gym", saved.name)
        assertEquals(35.75, saved.formattedAddress.lat, 1e-9)
        assertEquals(51.42, saved.formattedAddress.lng, 1e-9)
    }

    @Test
    fun sortScreenSavesTheDraggedOrder() {
        save("Work", "35.8")
        save("Home", "35.7")
        val activity = openFavorites()
        // The toolbar's end icon, found by its tag, opens the sort screen.
        activity.findViewById<cab.tallano.snappuikit.toolbar.TallanoToolbar>(R.id.alriVioDetailsToolbar).findViewWithTag<android.view.View>("toolbar_end_icon").performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.sortFavoriteAddressesController, activity.navigationController!!.currentDestination?.id)

        val list = activity.findViewById<RecyclerView>(R.id.viewSortFavoriteAddressesRc)
        list.measure(0, 0); list.layout(0, 0, 720, 1280)
        val save = activity.findViewById<Button>(R.id.saveSortBtn)
        // Save stays disabled until the order has been changed.
        assertEquals(false, save.isEnabled)
        // The passenger drags the first row below the second.
        val helper = list.getItemDecorationAt(0) as androidx.recyclerview.widget.ItemTouchHelper
        // The helper is the list's first item decoration, and its callback is read through the
        // private mCallback field by reflection.
        val callback = androidx.recyclerview.widget.ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }.get(helper) as androidx.recyclerview.widget.ItemTouchHelper.Callback
        // onMove from position 0 to position 1 swaps Home and Work as a drag would, without any
        // touch events.
        callback.onMove(list, list.findViewHolderForAdapterPosition(0)!!, list.findViewHolderForAdapterPosition(1)!!)
        save.performClick()
        awaitMainLooper { component.favoritesDataManager.cachedFavorites.map { it.name } == listOf("Work", "Home") }

        var server: List<String>? = null
        component.favoritesDataManager.fetchAndRefreshData().subscribe { r -> server = r.favoriteModelList.map { it.name } }
        awaitMainLooper { server != null }
        // The server returns the new order, so the sort was saved on the server, not only in the
        // cache.
        assertEquals(listOf("Work", "Home"), server)
    }

    @Test
    fun aPlaceTheServerNoLongerHasCannotBeDeleted() {
        // Built directly instead of through openCabFromHome; idling the looper lets start-up work
        // finish before the cache is replaced.
        val activity = Robolectric.buildActivity(RootActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The cab's main screen has read the saved places by now; one the server no longer has stays cached.
        component.favoritesDataManager.setFavoriteList(listOf(cab.snapp.passenger.data.models.FavoriteModel().apply { id = 999; name = "Old" }))
        activity.navigationController!!.navigate(R.id.alriVioController)
        shadowOf(Looper.getMainLooper()).idle()
        val list = activity.findViewById<RecyclerView>(R.id.viewAlriVioRv)
        list.measure(0, 0); list.layout(0, 0, 720, 1280)
        list.getChildAt(0).performClick()
        val edit = ShadowDialog.getLatestDialog()
        edit.findViewById<Button>(R.id.editAlriVioDelete).performClick()
        // A reference check: waits until a dialog other than the edit dialog is the latest one.
        awaitMainLooper { ShadowDialog.getLatestDialog() !== edit }
        val error = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(activity.getString(R.string.telrinix_delete_error), error.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // The failed delete leaves the cache unchanged.
        assertEquals(listOf("Old"), component.favoritesDataManager.cachedFavorites.map { it.name })
    }

    private companion object {
        /**
         * One phone number for every test; the rule still gives each test a fresh backend.
         */
        const val PHONE = "09120000031"
    }
}
