/*
 * Builds a TallanoDialog with a title and two button texts, shown as soon as it is built. The test
 * checks that clicks on its two buttons reach the positiveClick and negativeClick streams. Each
 * subscriber records its click in a shared list, so the list keeps the order in which the clicks
 * arrived.
 */
package app.dialog.sheet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import app.dialog.Id;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TallanoDialogTest {

    @Test
    public void buttonClicksReachTheCaller() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        TallanoDialog dialog = new TallanoDialog.Builder(activity)
                .title("Delete card?")
                .positiveBtnText("Delete")
                .negativeBtnText("Keep")
                .showOnBuild(true)
                .build();
        // Idling the main looper completes the show, which isShowing then confirms.
        ShadowLooper.idleMainLooper();
        assertTrue(dialog.isShowing());
        List<String> clicks = new ArrayList<>();
        // Both subscriptions are made before any click, so neither click can be missed.
        dialog.positiveClick().subscribe(unit -> clicks.add("positive"));
        dialog.negativeClick().subscribe(unit -> clicks.add("negative"));

        // Side by side (the default), the first button carries the negative action.
        Button first = dialog.findViewById(Id.dialog_button_first);
        Button second = dialog.findViewById(Id.dialog_button_second);
        assertEquals("Keep", first.getText().toString());
        assertEquals("Delete", second.getText().toString());
        // The negative-labelled button is clicked first, so the expected order is negative then
        // positive. Reversed entries would mean the two actions are attached to the opposite
        // buttons.
        first.performClick();
        second.performClick();

        assertEquals(List.of("negative", "positive"), clicks);
    }
}
