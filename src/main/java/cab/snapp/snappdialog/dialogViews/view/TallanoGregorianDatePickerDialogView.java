package cab.snapp.snappdialog.dialogViews.view;

import android.content.Context;
import android.util.AttributeSet;

import app.mqtt.dialog.R;
import app.dialog.util.IranianCalendar;

import java.util.GregorianCalendar;

/**
 * Gregorian variant: years run from 1900 to the current year, and today's date comes from
 * IranianCalendar's Gregorian getters.
 */
public class TallanoGregorianDatePickerDialogView extends DatePickerDialogView {

    public static final int GREGORIAN_MIN_YEAR = 1900;

    public TallanoGregorianDatePickerDialogView(Context context) {
        super(context);
    }

    public TallanoGregorianDatePickerDialogView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TallanoGregorianDatePickerDialogView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TallanoGregorianDatePickerDialogView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public static int getLayout() {
        return R.layout.gregorian_date_picker_content_type;
    }

    /**
     * Takes a month numbered 1 to 12. February has 29 days in a leap year of the selected year and
     * 28 otherwise; e.g. month 2 of 2024 gives 29, month 9 gives 30 and month 10 gives 31.
     */
    @Override
    public int getDaysInMonth(int month) {
        switch (month) {
            case 4:
            case 6:
            case 9:
            case 11:
                return 30;
            case 2:
                return new GregorianCalendar().isLeapYear(selectedDate.getYear()) ? 29 : 28;
            default:
                return 31;
        }
    }

    @Override
    public int getMinYear() {
        return GREGORIAN_MIN_YEAR;
    }

    @Override
    public int getMonthArrayResId() {
        return R.array.gregorian_month_list;
    }

    @Override
    public int getDay(IranianCalendar dateConverter) {
        return dateConverter.getGregorianDay();
    }

    @Override
    public int getMonth(IranianCalendar dateConverter) {
        return dateConverter.getGregorianMonth();
    }

    @Override
    public int getYear(IranianCalendar dateConverter) {
        return dateConverter.getGregorianYear();
    }
}
