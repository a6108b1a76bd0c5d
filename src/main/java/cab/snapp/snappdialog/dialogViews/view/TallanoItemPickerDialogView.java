/*
 * Single-wheel picker over the string items of an ItemPickerContent. setData maps the items onto
 * wheel values 1 to n, so value v shows items[v − 1]. For example, items A, B and C give values 1
 * to 3, and value 2 shows B. Value changes go to an ItemPickerValueListener built around this
 * view. notifyItemSelected reports the first item when data is set and again when the view is
 * attached.
 */
package cab.snapp.snappdialog.dialogViews.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import cab.snapp.snappdialog.custom_views.PersianNumberPicker;

import app.mqtt.dialog.R;
import app.mqtt.dialog.content.listener.ItemPickerValueListener;
import app.mqtt.dialog.content.model.DialogContent;
import app.mqtt.dialog.content.model.ItemPickerContent;

public class TallanoItemPickerDialogView extends TallanoDialogViewType {

    public PersianNumberPicker picker;

    public ItemPickerContent content;

    public TallanoItemPickerDialogView(Context context) {
        super(context);
    }

    public TallanoItemPickerDialogView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TallanoItemPickerDialogView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TallanoItemPickerDialogView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public static int getLayout() {
        return R.layout.item_picker_content_type;
    }

    /**
     * Always reports index 0 and items[0], matching the wheel's starting position at its minimum
     * value; null or empty items report nothing.
     */
    public final void notifyItemSelected() {
        if (content != null &&
                content.getItemSelectedListener() != null &&
                content.getItems() != null &&
                content.getItems().length != 0) {
            content.getItemSelectedListener().onItemSelected(0, content.getItems()[0]);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        notifyItemSelected();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        picker = findViewById(R.id.picker_first);
    }

    @Override
    public void setData(DialogContent dialogContent) {
        content = (ItemPickerContent) dialogContent;
        // With no picker, no content or no items, the wheel is left unconfigured and no selection
        // is reported.
        if (picker != null && content != null && content.getItems() != null && content.getItems().length != 0) {
            picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            ItemPickerValueListener itemPickerListener = new ItemPickerValueListener(this);
            picker.setOnValueChangedListener(itemPickerListener);
            picker.setMinValue(1);
            picker.setMaxValue(content.getItems().length);
            picker.setDisplayedValues(content.getItems());
            // Whether the wheel wraps from the last item back to the first follows the content's
            // repeating flag.
            picker.setWrapSelectorWheel(content.isRepeatingEnabled());
            notifyItemSelected();
        }
    }
}
