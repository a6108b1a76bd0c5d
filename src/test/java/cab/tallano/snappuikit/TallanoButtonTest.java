/*
 * Exercises the progress modes of TallanoButton in a bare Robolectric activity. The first test
 * starts fill mode, runs exactly one posted task so the fill is running, then stops it and expects
 * no finished report. The second test starts animating in the default mode, switches to fill, and
 * checks that the text comes back and the progress drawable is cleared. It then draws one frame.
 */
package cab.tallano.snappuikit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import app.galdeto.passenger.R;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TallanoButtonTest {

    @Test
    public void aStoppedFillIsNotReportedFinished() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        TallanoButton button = new TallanoButton(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.progressMode, String.valueOf(TallanoButton.PROGRESS_FILL))
                .build());
        activity.setContentView(button);
        List<String> heard = new ArrayList<>();
        button.setFillingListener(() -> heard.add("finished"));
        // Drains pending layout work so the button is attached before animating starts.
        ShadowLooper.idleMainLooper();

        button.startAnimating();
        shadowOf(Looper.getMainLooper()).runOneTask(); // the posted start: the fill is now running
        button.stopAnimating();

        assertFalse(button.isFillingFinished());
        assertEquals(List.of(), heard);
    }

    @Test
    public void switchingFromTheSpinnerToTheFillRestoresTheTextAndDraws() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        TallanoButton button = new TallanoButton(activity);
        button.setText("Cancel");
        activity.setContentView(button);
        ShadowLooper.idleMainLooper();

        button.startAnimating();
        button.switchProgressMode(TallanoButton.PROGRESS_FILL);
        ShadowLooper.idleMainLooper();

        assertEquals("Cancel", button.getText().toString());
        assertNull(button.progressDrawable);
        // Draws into a 200x60 bitmap; this part passes if drawing in fill mode throws nothing.
        button.draw(new Canvas(Bitmap.createBitmap(200, 60, Bitmap.Config.ARGB_8888)));
    }
}
