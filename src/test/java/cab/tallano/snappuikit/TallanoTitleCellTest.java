/*
 * Builds a switch-type TallanoTitleCell from attributes and subscribes to its switchChange stream.
 * One click on switchView must keep the title and leave the recorded list as false followed by
 * true.
 */
package cab.tallano.snappuikit;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.galdeto.passenger.R;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TallanoTitleCellTest {

    @Test
    public void switchChangesReachTheCaller() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        TallanoTitleCell cell = new TallanoTitleCell(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.cellType, String.valueOf(TallanoTitleCell.TYPE_SWITCH))
                .addAttribute(R.attr.cellTitle, "Dark mode")
                .build());
        List<Boolean> changes = new ArrayList<>();
        // Every emission is appended in order, so the list holds any value delivered at
        // subscription as well as the one from the click.
        cell.switchChange().subscribe(changes::add);

        cell.switchView.performClick();

        assertEquals("Dark mode", cell.getTitle());
        assertEquals(List.of(false, true), changes);
    }
}
