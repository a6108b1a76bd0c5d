/*
 * Turns a list of strings into a radio group and reports the position of each checked item to the
 * listener. Each button carries its position as a tag, which the change listener reads back. The
 * first item is checked as the view is made. Since the listener is attached first, that check is
 * reported as position 0.
 */
package shared.core.dialog.content.types;

import android.content.Context;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import java.util.ArrayList;
import java.util.List;

/** Content of a dialog that offers a list of items to pick one from; the first is picked at the start. */
public final class ItemPickerContent {
    /** Hears the position of the item picked. */
    public interface OnItemSelectedListener {
        void onItemSelected(int position);
    }

    private final List<String> items;
    private final OnItemSelectedListener listener;

    private ItemPickerContent(List<String> items, OnItemSelectedListener listener) {
        this.items = items;
        this.listener = listener;
    }

    public List<String> getItems() {
        return items;
    }

    /** The view of this content: one choice per item. */
    public View createView(Context context) {
        RadioGroup group = new RadioGroup(context);
        for (int i = 0; i < items.size(); i++) {
            RadioButton button = new RadioButton(context);
            button.setId(View.generateViewId());
            button.setText(items.get(i));
            // The tag holds the position and is read back as an Integer when this button is
            // checked.
            button.setTag(i);
            group.addView(button);
        }
        group.setOnCheckedChangeListener((radioGroup, checkedId) -> {
            View checked = radioGroup.findViewById(checkedId);
            // checked is null when the group is cleared, because the id is then -1.
            if (listener != null && checked != null) {
                listener.onItemSelected((Integer) checked.getTag());
            }
        });
        if (!items.isEmpty()) {
            // Runs after the listener is set, so the listener hears 0 at once. An empty list
            // checks nothing.
            group.check(group.getChildAt(0).getId());
        }
        return group;
    }

    public static final class ItemPickerContentBuilder {
        private List<String> items = new ArrayList<>();
        private OnItemSelectedListener listener;

        public ItemPickerContentBuilder setItems(List<String> items) {
            this.items = items;
            return this;
        }

        public ItemPickerContentBuilder setOnItemSelectedListener(OnItemSelectedListener listener) {
            this.listener = listener;
            return this;
        }

        public ItemPickerContent build() {
            return new ItemPickerContent(items, listener);
        }
    }
}
