package cab.snapp.snappdialog.dialogViews.view;

import android.content.Context;
import android.util.AttributeSet;

import app.mqtt.dialog.R;
import app.dialog.util.IranianCalendar;

import java.util.Arrays;

/**
 * Jalali variant: years run from 1300 to the current year, and today's date comes from
 * IranianCalendar's Iranian getters.
 */
public final class TallanoDatePickerDialogView extends DatePickerDialogView {

    public static final int JALALI_MIN_YEAR = 1300;

    public TallanoDatePickerDialogView(Context context) {
        super(context);
    }

    public TallanoDatePickerDialogView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TallanoDatePickerDialogView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TallanoDatePickerDialogView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public static int getLayout() {
        return R.layout.date_picker_content_type;
    }

    /**
     * Months 1 to 6 have 31 days, months 7 to 11 have 30, and month 12 has 30 in a leap year of
     * the selected year's 33-year cycle and 29 otherwise; e.g. month 12 of 1403 gives 30, of 1402
     * 29.
     */
    @Override
    public int getDaysInMonth(int month) {
        if (month <= 6)
            return 31;
        else if (month <= 11 || Arrays.asList(1, 5, 9, 13, 17, 22, 26, 30).contains(selectedDate.getYear() % 33))
            return 30;
        else
            return 29;
    }

    @Override
    public int getMinYear() {
        return JALALI_MIN_YEAR;
    }

    @Override
    public int getMonthArrayResId() {
        return R.array.month_list;
    }

    @Override
    public int getDay(IranianCalendar dateConverter) {
        return dateConverter.getIranianDay();
    }

    @Override
    public int getMonth(IranianCalendar dateConverter) {
        return dateConverter.getIranianMonth();
    }

    @Override
    public int getYear(IranianCalendar dateConverter) {
        return dateConverter.getIranianYear();
    }
}
