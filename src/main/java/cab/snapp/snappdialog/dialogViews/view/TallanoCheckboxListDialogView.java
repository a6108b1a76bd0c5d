/*
 * Dialog body that shows an optional message above a vertical RecyclerView of checkable items,
 * both driven by a CheckboxListContent. onFinishInflate finds the two views, and setData must
 * follow it. The message is shown only when it is non-empty, and the list is built only when the
 * item list is non-empty; otherwise each stays as the layout defines it. setDirection can then
 * switch the message's text direction and alignment.
 */
package cab.snapp.snappdialog.dialogViews.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.mqtt.dialog.R;
import app.mqtt.dialog.adapter.CheckboxListAdapter;
import app.mqtt.dialog.content.model.CheckboxListContent;
import app.mqtt.dialog.content.model.DialogContent;

public class TallanoCheckboxListDialogView extends TallanoDialogViewType {

    public AppCompatTextView messageView;

    public RecyclerView recyclerView;

    /**
     * Created in setData from the item strings, the default checked position and the
     * multiple-selection listener; it stays null when there are no items.
     */
    public CheckboxListAdapter adapter;

    public CheckboxListContent content = null;

    public TallanoCheckboxListDialogView(Context context) {
        super(context);
    }

    public TallanoCheckboxListDialogView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TallanoCheckboxListDialogView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TallanoCheckboxListDialogView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Layout resource to inflate for this dialog type.
     */
    public static int getLayout() {
        return R.layout.checkbox_list_content_type;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        messageView = findViewById(R.id.list_content_type_message);
        recyclerView = findViewById(R.id.list_content_type_recycler);
    }

    @Override
    public void setData(DialogContent dialogContent) {
        content = (CheckboxListContent) dialogContent;
        // Both branches depend on messageView having been found. recyclerView is used without its
        // own null check, so the layout must hold both ids.
        if (messageView != null && content != null) {
            /* check if defined message and add to view */
            if (content.getMessage() != null && !content.getMessage().isEmpty()) {
                messageView.setVisibility(VISIBLE);
                messageView.setText(content.getMessage());
            }
            /* check if defined message array and create the list of messages */
            if (content.getMessageList() != null && !content.getMessageList().isEmpty()) {
                adapter = new CheckboxListAdapter(getContext(), content.getMessageList(), content.getDefaultCheckedItemPosition(), content.getMultipleItemsSelectedListener());
                LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setAdapter(adapter);
            }
        }
    }

    // 1001: left to right, 1002: right to left
    public void setDirection(int direction) {
        // Any code other than 1001 or 1002 leaves the message's direction and gravity unchanged.
        // messageView is used without a null check, so this must run after inflation.
        if (direction == 1001) {
            messageView.setTextDirection(TEXT_DIRECTION_LTR);
            messageView.setGravity(Gravity.LEFT);
        } else if (direction == 1002) {
            messageView.setGravity(Gravity.RIGHT);
            messageView.setTextDirection(TEXT_DIRECTION_RTL);
        }
    }
}
