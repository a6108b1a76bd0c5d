package ride

import android.view.View
import android.widget.EditText
import app.galdeto.passenger.R
import appcomponent.AppComponentFactory
import cab.snapp.passenger.data.cab.profile.model.ProfileEntity
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.AuthEndpoints
import testsupport.StandInBackend
import testsupport.awaitMainLooper

/**
 * The cab profile's edit cell opens the profile editor: a name shorter than two letters shows the
 * name field's error and saves nothing; a new name and address are saved to the stand-in's profile.
 */
@RunWith(RobolectricTestRunner::class)
class EditProfileTest {
    @get:Rule val standIn = StandInBackend()

    @Test
    fun theNameAndAddressAreSavedToTheProfile() {
        AuthEndpoints.of(standIn.backend).putAccount(PHONE, "Sara Ali", "sara@example.com", false)
        val cab = openSideMenu(standIn, PHONE)
        cab.clickRow(cab.getString(R.string.side_menu_profile))
        cab.awaitDestination(R.id.profileController)
        cab.findViewById<View>(R.id.view_profile_edit_profile_cell).performClick()
        cab.awaitDestination(R.id.editProfileController)
        val name = cab.findViewById<EditText>(R.id.profile_name_edit_text)
        awaitMainLooper { name.text.toString() == "Sara Ali" }

        name.setText("S")
        cab.findViewById<View>(R.id.profile_save_button).performClick()
        assertNotNull(cab.findViewById<TextInputLayout>(R.id.profile_name_edit_text_layout).error)
        assertEquals("Sara Ali", fetched().fullname)

        name.setText("Sara Hassan")
        cab.findViewById<EditText>(R.id.profile_address_edit_text).setText("Karrada, Baghdad")
        cab.findViewById<View>(R.id.profile_save_button).performClick()
        awaitMainLooper { cab.findViewById<View>(R.id.profile_save_button).isEnabled }
        val saved = fetched()
        assertEquals("Sara Hassan" to "Karrada, Baghdad", saved.fullname to saved.profileMeta?.address)
    }

    /** The profile as the stand-in keeps it, fetched the app's way (answers arrive on the main looper). */
    private fun fetched(): ProfileEntity {
        var profile: ProfileEntity? = null
        AppComponentFactory.getAppComponent()!!.cabProfileDataManager.fetchAndRefreshProfileNew().subscribe { profile = it }
        awaitMainLooper { profile != null }
        return profile!!
    }

    private companion object {
        const val PHONE = "07701112277"
    }
}
