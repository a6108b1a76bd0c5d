/*
 * Types digits one at a time at the cursor of a MoneyAmountEditText and checks its thousands
 * grouping and amount listener. Inserting "1250000" must read "1,250,000", with 1250000 as the
 * last reported amount. Deleting the comma at index 1 also drops the "1", leaving "250,000".
 */
package cab.tallano.snappuikit_old;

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

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MoneyAmountEditTextTest {

    @Test
    public void typedDigitsAreGroupedAndReported() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        MoneyAmountEditText field = new MoneyAmountEditText(activity);
        List<Long> amounts = new ArrayList<>();
        field.setMoneyAmountChangedListener(amounts::add);

        for (char digit : "1250000".toCharArray()) {
            // Inserting at getSelectionEnd follows the cursor after each regrouping, as typing
            // would.
            field.getText().insert(field.getSelectionEnd(), String.valueOf(digit));
        }
        assertEquals("1,250,000", field.getText().toString());
        assertEquals(Long.valueOf(1250000L), amounts.get(amounts.size() - 1));

        // Deleting the separator after "1" removes the digit before it.
        field.setSelection(2);
        field.getText().delete(1, 2);
        assertEquals("250,000", field.getText().toString());
        assertEquals(250000L, field.getAmount());
    }
}
