/*
 * Feeds the price manager options parsed from server JSON and checks the options badge count per
 * category. With round_trip_price 0, category 3 counts two options, the extra destination and the
 * waiting; a price of 4000 adds the round trip for three. Category 5 counts only the round trip,
 * giving 1. Before any options are set and after resetOptions the count is 0.
 */
package cab.snapp.passenger.data.cab.price

import android.app.Application
import app.deeplink.LocaleManager
import app.utils.KeyValueStore
import cab.snapp.passenger.data.models.Options
import cab.snapp.passenger.data_access_layer.core.TallanoDataLayer
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The ride's options as the server sends them, counted for the options badge of a category. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CabPriceOptionsTest {

    /**
     * The extra destination and waiting are always in the JSON, so only the round-trip price
     * varies between calls.
     */
    private fun options(roundTripPrice: Int): Options = Gson().fromJson(
        """{"round_trip_price":$roundTripPrice,"extra_destination":{"lat":33.31,"lng":44.36},
           "waiting":{"key":"w10","price":1500,"text":"10 min"}}""",
        Options::class.java
    )

    @Test
    fun optionsCountRoundTripOnlyWithAPriceAndNoExtraDestinationOrWaitingForCategoryFive() {
        val store = KeyValueStore(RuntimeEnvironment.getApplication())
        val manager = CabPriceDataManager(TallanoDataLayer(null, null, null), store, LocaleManager(store, null))
        assertEquals(0, manager.getRideOptionsCount(3))

        manager.setOptions(options(roundTripPrice = 0))
        assertEquals(2, manager.getRideOptionsCount(3))

        manager.setOptions(options(roundTripPrice = 4000))
        assertEquals(3, manager.getRideOptionsCount(3))
        assertEquals(1, manager.getRideOptionsCount(5))

        manager.resetOptions()
        assertEquals(0, manager.getRideOptionsCount(3))
    }
}
