package app.mqtt.dialog.content.listener;

import android.widget.NumberPicker;

import cab.snapp.snappdialog.dialogViews.view.DatePickerDialogView;

/**
 * Takes the year from its wheel into the view's selected date and reports the date.
 */
public class DatePickerYearListener implements NumberPicker.OnValueChangeListener {
    public final DatePickerDialogView view;

    public DatePickerYearListener(DatePickerDialogView view) {
        this.view = view;
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        view.selectedDate.setYear(newVal);
        // The length of the selected month can depend on the year; a day past its end moves to the last day.
        int days = view.getDaysInMonth(view.selectedDate.getMonth());
        if (view.dayPicker.getValue() > days) {
            view.selectedDate.setDay(days);
        }
        view.dayPicker.setMaxValue(days);
        view.notifyDateSelected();
    }
}
