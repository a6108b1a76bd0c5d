/*
 * Clicks a TextFieldLayout, then clears focus from its edit text with nothing typed, and expects
 * the edit text to become GONE.
 */
package cab.tallano.snappuikit_old;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TextFieldLayoutTest {

    @Test
    public void anEmptyFieldClosesWhenItLosesFocus() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        TextFieldLayout field = new TextFieldLayout(activity, Robolectric.buildAttributeSet().build());
        // Setting the field as the content view attaches it, so it can gain and lose focus.
        activity.setContentView(field);

        field.performClick();
        field.editText.clearFocus();

        assertEquals(View.GONE, field.editText.getVisibility());
    }
}
