package cab.snapp.snappdialog.dialogViews.view;

import android.content.Context;
import android.util.AttributeSet;

import app.mqtt.dialog.R;
import app.dialog.util.IranianCalendar;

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
     * Months 1 to 6 have 31 days and every later month has 30; e.g. month 6 gives 31 and month 7
     * gives 30.
     */
    @Override
    public int getDaysInMonth(int month) {
        if (month <= 6)
            return 31;
        else
            return 30;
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
