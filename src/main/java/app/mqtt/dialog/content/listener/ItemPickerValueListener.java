/*
 * Forwards each wheel change to the content's item listener and turns the wheel's 1-based value
 * into a 0-based position.
 */
package app.mqtt.dialog.content.listener;

import android.widget.NumberPicker;

import cab.snapp.snappdialog.dialogViews.view.TallanoItemPickerDialogView;

/**
 * Reports the item the wheel shows; wheel value n stands for item n - 1.
 */
public class ItemPickerValueListener implements NumberPicker.OnValueChangeListener {
    public final TallanoItemPickerDialogView view;

    public ItemPickerValueListener(TallanoItemPickerDialogView view) {
        this.view = view;
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        // Nothing is reported while the view has no content, no listener or no items.
        if (view.content == null || view.content.getItemSelectedListener() == null || view.content.getItems() == null) {
            return;
        }
        // For example, wheel value 3 gives position 2 and items[2].
        view.content.getItemSelectedListener().onItemSelected(newVal - 1, view.content.getItems()[newVal - 1]);
    }
}
