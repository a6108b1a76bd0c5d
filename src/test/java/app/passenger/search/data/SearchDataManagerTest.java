/*
 * Two independent tests. One uses a fresh SearchDataManager to check the result store keyed by
 * request code and the input cache kept per search context. The other calls
 * PritatecUrlBuilder.INSTANCE with fixed arguments and compares the whole relative URL.
 * Robolectric supplies a working android.location.Location for the device position.
 */
package app.passenger.search.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;

import app.pritatec.data.PritatecNetworkModule.PritatecUrlBuilder;

import cab.snapp.passenger.data.models.GeocodeMasterModel;
import cab.snapp.passenger.data.models.PlaceLatLng;

import android.location.Location;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The search state's rules: a picked result is handed out once, cached input lives per context. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SearchDataManagerTest {

    @Test
    public void resultIsConsumedAndCacheSurvivesOnlyTheSameContext() {
        SearchDataManager manager = new SearchDataManager();
        GeocodeMasterModel result = new GeocodeMasterModel();
        // Stored under request code 1001: the first get returns the same object and the second
        // returns null.
        manager.addResult(1001, result);
        assertSame(result, manager.getResult(1001));
        assertNull(manager.getResult(1001));

        manager.setCurrentSearchContext("origin");
        manager.saveCurrentUserInput("azadi");
        // Setting the same context again keeps the saved input.
        manager.setCurrentSearchContext("origin");
        assertEquals("azadi", manager.getLastUserInput());
        // A different context drops the cached input, so getLastUserInput is null.
        manager.setCurrentSearchContext("destination");
        assertNull(manager.getLastUserInput());
    }

    @Test
    public void autocompleteUrlSendsPinAndCityOnlyWithADeviceLocation() {
        Location device = new Location("test");
        device.setLatitude(1.5);
        device.setLongitude(2.5);
        // The pin is separate from the device position: the pin goes into location and the device
        // into user_location.
        PlaceLatLng pin = new PlaceLatLng(3.0, 4.0);

        // With a device location, the URL carries the pin as location, the device as
        // user_location, city 7 as city_id, and the token last.
        assertEquals("autocomplete/json?input=ab&language=en&location=3.0,4.0&user_location=1.5,2.5&city_id=7&token=T",
                PritatecUrlBuilder.INSTANCE.getPritatecAutoComplete("ab", "en", device, "T", pin, 7));
        // Without a device location, the pin and the city are both left out even though they are
        // passed in.
        assertEquals("autocomplete/json?input=ab&language=en&token=T",
                PritatecUrlBuilder.INSTANCE.getPritatecAutoComplete("ab", "en", null, "T", pin, 7));
    }
}
