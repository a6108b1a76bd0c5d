package app.mqtt.dialog.content.listener;

import android.widget.NumberPicker;

import cab.snapp.snappdialog.dialogViews.view.DatePickerDialogView;

/**
 * Takes the month from its wheel into the view's selected date and reports the date.
 */
public class DatePickerMonthListener implements NumberPicker.OnValueChangeListener {
    public final DatePickerDialogView view;

    public DatePickerMonthListener(DatePickerDialogView view) {
        this.view = view;
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        view.selectedDate.setMonth(newVal);
        // The day wheel follows the length of the month; a day past its end moves to the last day.
        int days = view.getDaysInMonth(newVal);
        if (view.dayPicker.getValue() > days) {
            view.selectedDate.setDay(days);
        }
        view.dayPicker.setMaxValue(days);
        view.notifyDateSelected();
    }
}
