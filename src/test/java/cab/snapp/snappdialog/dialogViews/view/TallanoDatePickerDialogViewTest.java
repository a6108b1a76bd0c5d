/*
 * Builds the date picker dialog in an empty activity and moves its day, month and year wheels,
 * checking the dates the listener receives and the day wheel's range. The listener hears today's
 * Iranian date once the dialog shows, then each change. A day past the end of a shorter month is
 * pulled back to that month's last day, and the last month's length follows whether the year is a
 * leap year.
 */
package cab.snapp.snappdialog.dialogViews.view;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.NumberPicker;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import app.dialog.util.IranianCalendar;
import app.mqtt.dialog.content.model.DatePickerContent;
import cab.snapp.snappdialog.TallanoDialog;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TallanoDatePickerDialogViewTest {

    /** Turns a wheel the way a fling does: the value changes and the wheel's listener hears it. */
    private static void turn(NumberPicker picker, int value) throws Exception {
        // NumberPicker.setValue does not notify the change listener; the hidden setValueInternal
        // called with notify true does, so the view's own change handling runs.
        Method setValue = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
        setValue.setAccessible(true);
        setValue.invoke(picker, value, true);
    }

    @Test
    public void datePickedReachesTheListener() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<String> picked = new ArrayList<>();
        TallanoDialog dialog = new TallanoDialog.Builder(activity)
                .setDialogTitle(android.R.string.dialog_alert_title)
                .setDialogViewType(new DatePickerContent(date -> picked.add(date.getYear() + "/" + date.getMonth() + "/" + date.getDay())))
                .setPositiveButton(android.R.string.ok, v -> { })
                .showOnBuild(true)
                .build();
        // The dialog shows on build; idling the main looper lets it lay out and report its first
        // date.
        ShadowLooper.idleMainLooper();
        TallanoDatePickerDialogView view = (TallanoDatePickerDialogView) dialog.getContentView();

        IranianCalendar today = new IranianCalendar();
        // The first entry, reported before any wheel turns, is today in the Iranian calendar.
        assertEquals(today.getIranianYear() + "/" + today.getIranianMonth() + "/" + today.getIranianDay(), picked.get(0));

        // The day is turned first, so the month change after it has to fit day 31 to the new
        // month.
        turn(view.dayPicker, 31);
        turn(view.monthPicker, 8);
        turn(view.yearPicker, 1400);

        // Month 8 has 30 days, so day 31 moves back to 30.
        assertEquals("1400/8/30", picked.get(picked.size() - 1));
        assertEquals(30, view.dayPicker.getMaxValue());
    }

    @Test
    public void theLastMonthHas29DaysOutsideLeapYears() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        TallanoDialog dialog = new TallanoDialog.Builder(activity)
                .setDialogTitle(android.R.string.dialog_alert_title)
                .setDialogViewType(new DatePickerContent(date -> { }))
                .setPositiveButton(android.R.string.ok, v -> { })
                .showOnBuild(true)
                .build();
        ShadowLooper.idleMainLooper();
        TallanoDatePickerDialogView view = (TallanoDatePickerDialogView) dialog.getContentView();

        // The year is set before the month, so the day range is worked out for month 12 of 1402.
        turn(view.yearPicker, 1402);
        turn(view.monthPicker, 12);
        assertEquals(29, view.dayPicker.getMaxValue());

        // 1403 is a leap year, so its last month has 30 days.
        turn(view.yearPicker, 1403);
        // Changing only the year recomputes the range for the month already selected.
        assertEquals(30, view.dayPicker.getMaxValue());
    }
}
