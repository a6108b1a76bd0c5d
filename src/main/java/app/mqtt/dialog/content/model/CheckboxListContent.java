/*
 * Holds the data of a check box list dialog: a message, the box labels, one position checked at
 * start, and the listener of the checked positions. All four are final and set only in the
 * constructor.
 */
package app.mqtt.dialog.content.model;

import java.util.List;

import app.mqtt.dialog.content.listener.MultipleItemsSelectedListener;

/**
 * A message above a list of check boxes; the listener hears the checked positions.
 */
public class CheckboxListContent extends DialogContent {
    private final String message;
    private final List<String> messageList;
    /**
     * In CheckboxListAdapter, a value outside messageList's range, such as -1, starts with no box
     * checked.
     */
    private final int defaultCheckedItemPosition;
    /**
     * May be null; CheckboxListAdapter then reports nothing.
     */
    private final MultipleItemsSelectedListener multipleItemsSelectedListener;

    public CheckboxListContent(String message, List<String> messageList, int defaultCheckedItemPosition,
                               MultipleItemsSelectedListener multipleItemsSelectedListener) {
        this.message = message;
        this.messageList = messageList;
        this.defaultCheckedItemPosition = defaultCheckedItemPosition;
        this.multipleItemsSelectedListener = multipleItemsSelectedListener;
    }

    public String getMessage() {
        return message;
    }

    public List<String> getMessageList() {
        return messageList;
    }

    public int getDefaultCheckedItemPosition() {
        return defaultCheckedItemPosition;
    }

    public MultipleItemsSelectedListener getMultipleItemsSelectedListener() {
        return multipleItemsSelectedListener;
    }
}
