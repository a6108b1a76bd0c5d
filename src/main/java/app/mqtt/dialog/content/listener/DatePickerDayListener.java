package app.mqtt.dialog.content.listener;

import android.widget.NumberPicker;

import cab.snapp.snappdialog.dialogViews.view.DatePickerDialogView;

/**
 * Takes the day from its wheel into the view's selected date and reports the date.
 */
public class DatePickerDayListener implements NumberPicker.OnValueChangeListener {
    public final DatePickerDialogView view;

    public DatePickerDayListener(DatePickerDialogView view) {
        this.view = view;
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        view.selectedDate.setDay(newVal);
        view.notifyDateSelected();
    }
}
