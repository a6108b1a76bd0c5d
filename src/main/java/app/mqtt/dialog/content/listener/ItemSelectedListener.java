/*
 * Callback of an item picker, given the picked item and its index.
 */
package app.mqtt.dialog.content.listener;

public interface ItemSelectedListener {
    /** position counts from 0. */
    void onItemSelected(int position, String item);
}
