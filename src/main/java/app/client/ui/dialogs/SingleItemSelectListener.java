package app.client.ui.dialogs;

/** Told of the row picked in a single-choice list dialog: its position and its text. */
public interface SingleItemSelectListener {
    void onSingleItemSelected(int position, String text);
}
