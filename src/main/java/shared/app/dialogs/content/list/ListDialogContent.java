/*
 * Holds the rows, message, first checked position and listener from its Builder and turns them
 * into a view on demand. Each createView call makes a new view that reports picks to the same
 * listener. The builder starts with an empty list and no row checked.
 */
package shared.app.dialogs.content.list;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.client.ui.dialogs.SingleItemSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Content of a dialog that lets the user pick one row of a list: an optional message over a
 * single-choice list, one row checked at first; each pick goes to the listener.
 */
public final class ListDialogContent {
    private final List<String> messageList;
    /**
     * -1, the builder's default, matches no row, so no row starts checked. A position past the end
     * of the list has the same result.
     */
    private final int defaultCheckedItemPosition;
    private final String message;
    private final SingleItemSelectListener listener;

    private ListDialogContent(Builder builder) {
        messageList = builder.messageList;
        defaultCheckedItemPosition = builder.defaultCheckedItemPosition;
        message = builder.message;
        listener = builder.listener;
    }

    /** The view of this content: the message, then a radio button per row. */
    public View createView(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        if (message != null) {
            TextView messageView = new TextView(context);
            messageView.setText(message);
            layout.addView(messageView);
        }
        RadioGroup group = new RadioGroup(context);
        for (int i = 0; i < messageList.size(); i++) {
            RadioButton row = new RadioButton(context);
            row.setId(View.generateViewId());
            row.setText(messageList.get(i));
            group.addView(row);
            // This first check happens before the listener is attached below, so it is not
            // reported.
            if (i == defaultCheckedItemPosition) row.setChecked(true);
        }
        group.setOnCheckedChangeListener((g, checkedId) -> {
            // The row's index in the group is its index in the list, because rows are added in
            // list order and the group holds nothing else.
            int position = g.indexOfChild(g.findViewById(checkedId));
            // A negative position means the id was not found. Nothing is reported then, nor when
            // no listener was set.
            if (position >= 0 && listener != null) {
                listener.onSingleItemSelected(position, messageList.get(position));
            }
        });
        layout.addView(group);
        return layout;
    }

    public static final class Builder {
        private List<String> messageList = new ArrayList<>();
        private int defaultCheckedItemPosition = -1;
        private String message;
        private SingleItemSelectListener listener;

        public Builder setMessageList(List<String> messageList) {
            this.messageList = messageList;
            return this;
        }

        public Builder setDefaultCheckedItemPosition(int position) {
            this.defaultCheckedItemPosition = position;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setSingleItemSelectedListener(SingleItemSelectListener listener) {
            this.listener = listener;
            return this;
        }

        public ListDialogContent build() {
            return new ListDialogContent(this);
        }
    }
}
