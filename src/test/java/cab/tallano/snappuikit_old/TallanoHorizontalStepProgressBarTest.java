/*
 * Checks the view tree that TallanoHorizontalStepProgressBar builds. Its first child is a group
 * holding the ProgressBar at index 0, then the step images, then the step titles. The tests cover
 * calling setValue twice, the constructor without an attribute set, and a bar built with no
 * background attribute.
 */
package cab.tallano.snappuikit_old;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TallanoHorizontalStepProgressBarTest {

    @Test
    public void aNewValueReplacesTheSteps() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        TallanoHorizontalStepProgressBar bar = new TallanoHorizontalStepProgressBar(activity, Robolectric.buildAttributeSet().build());

        bar.setValue(0, 3, List.of("First ride", "Second ride", "Voucher"));
        // The second call must replace the first call's views. With three steps the count is 1 + 3
        // + 3 = 7, and any views left over from the first call would raise it.
        bar.setValue(1, 3, List.of("First ride", "Second ride", "Voucher"));

        // The progress bar, then three step images and their three titles.
        assertEquals(7, ((ViewGroup) bar.getChildAt(0)).getChildCount());
    }

    @Test
    public void aBarBuiltInCodeShowsItsStepImages() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        TallanoHorizontalStepProgressBar bar = new TallanoHorizontalStepProgressBar(activity);

        bar.setValue(0, 2, List.of("First ride", "Voucher"));

        ViewGroup steps = (ViewGroup) bar.getChildAt(0);
        // With a step count of 2, indexes 1 and 2 are the two step images. Both must have a
        // drawable even though no attributes were given.
        assertNotNull(((ImageView) steps.getChildAt(1)).getDrawable());
        assertNotNull(((ImageView) steps.getChildAt(2)).getDrawable());
    }

    @Test
    public void aBarWithoutABackgroundKeepsItsTrack() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        TallanoHorizontalStepProgressBar bar = new TallanoHorizontalStepProgressBar(activity, Robolectric.buildAttributeSet().build());

        // Index 0 of the steps group is the ProgressBar. Its progress drawable must be set even
        // with an empty attribute set.
        ProgressBar progressBar = (ProgressBar) ((ViewGroup) bar.getChildAt(0)).getChildAt(0);
        assertNotNull(progressBar.getProgressDrawable());
    }
}
