/*
 * Holds a picker's items, its repeating flag and the listener of the picked item. All three are
 * fixed at construction.
 */
package app.mqtt.dialog.content.model;

import app.mqtt.dialog.content.listener.ItemSelectedListener;

/**
 * A wheel of items; the listener hears the item shown.
 */
public class ItemPickerContent extends DialogContent {
    /**
     * The array is kept as given, not copied. ItemPickerValueListener reads items[n - 1] for wheel
     * value n, so the wheel's top value must not exceed the length.
     */
    private final String[] items;
    private final boolean repeatingEnabled;
    private final ItemSelectedListener itemSelectedListener;

    public ItemPickerContent(String[] items, boolean repeatingEnabled, ItemSelectedListener itemSelectedListener) {
        this.items = items;
        this.repeatingEnabled = repeatingEnabled;
        this.itemSelectedListener = itemSelectedListener;
    }

    public String[] getItems() {
        return items;
    }

    public boolean isRepeatingEnabled() {
        return repeatingEnabled;
    }

    public ItemSelectedListener getItemSelectedListener() {
        return itemSelectedListener;
    }
}
