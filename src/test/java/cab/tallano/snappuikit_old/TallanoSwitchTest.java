/*
 * Creates a TallanoSwitch that starts unchecked through its checked attribute and taps it twice. A
 * listener added with addOnClickListener reads isChecked on each tap. The recorded [true, false]
 * shows that the state flips before the listeners run.
 */
package cab.tallano.snappuikit_old;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TallanoSwitchTest {

    @Test
    public void tapTogglesAndReachesTheListeners() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        TallanoSwitch toggle = new TallanoSwitch(activity,
                Robolectric.buildAttributeSet().addAttribute(app.galdeto.passenger.R.attr.checked, "false").build());
        List<Boolean> heard = new ArrayList<>();
        toggle.addOnClickListener(v -> heard.add(toggle.isChecked()));

        toggle.performClick();
        toggle.performClick();

        assertEquals(List.of(true, false), heard);
    }
}
