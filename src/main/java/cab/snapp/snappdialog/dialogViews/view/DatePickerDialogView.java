/*
 * Date picker body built from three NumberPicker wheels found by id: year, month and day.
 * onFinishInflate reads today's date through the subclass hooks, fills the wheel labels and
 * ranges, sets the wheels to today, copies that date into selectedDate, and then calls
 * notifyDateSelected. Content only arrives through setData, which normally runs after inflation,
 * so that first notice finds no listener. onAttachedToWindow sends it again, so the listener hears
 * the initial date if setData ran before attachment. Wheel changes go to the year, month and day
 * listener objects, each built around this view.
 */
package cab.snapp.snappdialog.dialogViews.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import cab.snapp.snappdialog.custom_views.PersianNumberPicker;

import app.mqtt.dialog.R;
import app.mqtt.dialog.content.listener.DatePickerDayListener;
import app.mqtt.dialog.content.listener.DatePickerMonthListener;
import app.mqtt.dialog.content.listener.DatePickerYearListener;
import app.mqtt.dialog.content.model.DatePickerContent;
import app.mqtt.dialog.content.model.DialogContent;
import app.mqtt.dialog.date.SelectedDate;
import app.dialog.util.IranianCalendar;
import app.dialog.util.DigitConverter;

import java.util.ArrayList;
import java.util.List;

/**
 * Base for three-wheel date dialogs. Subclasses supply the calendar: the minimum year, the month
 * names resource, and today's date read from IranianCalendar.
 */
public abstract class DatePickerDialogView extends TallanoDialogViewType {

    public PersianNumberPicker dayPicker;

    public PersianNumberPicker monthPicker;

    public PersianNumberPicker yearPicker;

    /**
     * Labels for the day wheel, one per day from 1 to 31, with each number passed through
     * DigitConverter; onFinishInflate appends to it.
     */
    public List<String> days = new ArrayList<>();

    /**
     * Labels for the year wheel, one per year from getMinYear() to the current year, so index 0
     * holds the minimum year.
     */
    public List<String> years = new ArrayList<>();

    public String[] monthNames;

    /**
     * Holds the date the wheels start at; the same instance, not a copy, is handed to the listener
     * each time notifyDateSelected runs.
     */
    public SelectedDate selectedDate = new SelectedDate();

    public DatePickerContent content;

    public DatePickerDialogView(Context context) {
        super(context);
    }

    public DatePickerDialogView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DatePickerDialogView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DatePickerDialogView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Does nothing until setData has supplied content that carries a listener.
     */
    public final void notifyDateSelected() {
        if (content != null && content.getDateSelectedListener() != null) {
            content.getDateSelectedListener().onDateSelected(selectedDate);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        notifyDateSelected();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        yearPicker = findViewById(R.id.picker_first);
        monthPicker = findViewById(R.id.picker_second);
        dayPicker = findViewById(R.id.picker_third);
        // All three wheels must be present; if any id is missing, the view stays unconfigured and
        // nothing is reported.
        if (yearPicker != null && monthPicker != null && dayPicker != null) {
            IranianCalendar dateConverter = new IranianCalendar();
            int year = getYear(dateConverter);
            int month = getMonth(dateConverter);
            int day = getDay(dateConverter);
            if (getContext() != null) {
                if (getContext().getResources() != null) {
                    monthNames = getContext().getResources().getStringArray(getMonthArrayResId());
                }
                // Day labels cover 1 to 31 whatever the month, matching the fixed 1 to 31 range
                // set on the day wheel below.
                for (int i = 1; i <= 31; i++) {
                    days.add(DigitConverter.convertToCorrectLanguage(getContext(), String.valueOf(i)));
                }
                // One label per year keeps the label count equal to the wheel range, because a
                // wheel shows the label at index value − min. For example, a minimum of 1300 and a
                // current year of 1403 give 104 labels, and value 1403 shows label 103.
                for (int i = getMinYear(); i <= year; i++) {
                    years.add(DigitConverter.convertToCorrectLanguage(getContext(), String.valueOf(i)));
                }
            }
            // Blocking descendant focus keeps each wheel's inner text field from taking focus, so
            // values change only by scrolling and not by typing.
            yearPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            monthPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            dayPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            DatePickerYearListener yearListener = new DatePickerYearListener(this);
            DatePickerMonthListener monthListener = new DatePickerMonthListener(this);
            DatePickerDayListener dayListener = new DatePickerDayListener(this);
            yearPicker.setOnValueChangedListener(yearListener);
            monthPicker.setOnValueChangedListener(monthListener);
            dayPicker.setOnValueChangedListener(dayListener);
            yearPicker.setMinValue(getMinYear());
            yearPicker.setMaxValue(year);
            // With wrapping on, scrolling past the current year goes back to the minimum year.
            yearPicker.setWrapSelectorWheel(true);
            if (years != null) {
                yearPicker.setDisplayedValues(years.toArray(new String[years.size()]));
            }
            // Month values 1 to 12 index monthNames from 0, so the month array resource must hold
            // at least 12 names.
            monthPicker.setMinValue(1);
            monthPicker.setMaxValue(12);
            if (monthNames != null) {
                monthPicker.setDisplayedValues(monthNames);
            }
            dayPicker.setMinValue(1);
            dayPicker.setMaxValue(31);
            if (days != null) {
                dayPicker.setDisplayedValues(days.toArray(new String[days.size()]));
            }
            // Values are set only after the ranges, because setValue maps a value outside the
            // current range back into it.
            yearPicker.setValue(year);
            monthPicker.setValue(month);
            dayPicker.setValue(day);
            // selectedDate starts as today, the same date the wheels show, before the first notice
            // goes out.
            if (selectedDate != null) {
                selectedDate.setYear(year);
                selectedDate.setMonth(month);
                selectedDate.setDay(day);
                notifyDateSelected();
            }
        }
    }

    @Override
    public void setData(DialogContent dialogContent) {
        // The cast throws ClassCastException for any other DialogContent type; the content is only
        // stored here, and the wheels are not reset.
        content = (DatePickerContent) dialogContent;
    }

    /**
     * Returns the day count of the given month, 1 to 12; the Jalali and Gregorian subclasses read
     * selectedDate's year for the leap cases.
     */
    public abstract int getDaysInMonth(int month);

    /**
     * First year on the year wheel; the current year from getYear is the last.
     */
    public abstract int getMinYear();

    public abstract int getMonthArrayResId();

    /**
     * The three getters read today's date from the given IranianCalendar in the subclass's
     * calendar system.
     */
    public abstract int getDay(IranianCalendar dateConverter);

    public abstract int getMonth(IranianCalendar dateConverter);

    public abstract int getYear(IranianCalendar dateConverter);
}
