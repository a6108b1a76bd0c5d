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
        view.notifyDateSelected();
    }
}
