package cab.tallano.snappuikit_old;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.ViewGroup;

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
        bar.setValue(1, 3, List.of("First ride", "Second ride", "Voucher"));

        // The progress bar, then three step images and their three titles.
        assertEquals(7, ((ViewGroup) bar.getChildAt(0)).getChildCount());
    }
}
