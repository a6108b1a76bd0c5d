/*
 * Dialog body with a single message text, filled from a MessageContent. setData sets the message
 * when it is non-empty and then applies the content's direction code through setDirection. That
 * method aligns the text left to right for 1001 and right to left for 1002.
 */
package cab.snapp.snappdialog.dialogViews.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.appcompat.widget.AppCompatTextView;

import app.mqtt.dialog.R;
import app.mqtt.dialog.content.model.DialogContent;
import app.mqtt.dialog.content.model.MessageContent;

/***
 * TallanoMessageDialogView contains message view
 */
public class TallanoMessageDialogView extends TallanoDialogViewType {

    public AppCompatTextView messageView;
    public MessageContent content = null;

    public TallanoMessageDialogView(@NonNull Context context) {
        super(context);
    }

    public TallanoMessageDialogView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TallanoMessageDialogView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TallanoMessageDialogView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr, @StyleRes int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public static int getLayout() {
        return R.layout.default_content_type;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        messageView = findViewById(R.id.default_content_type_message);
    }

    @Override
    public void setData(DialogContent dialogContent) {
        // The cast throws ClassCastException for any other content type.
        content = (MessageContent) dialogContent;
        if (messageView != null && content != null) {
            if (content.getMessage() != null && !content.getMessage().isEmpty()) {
                messageView.setText(content.getMessage());
            }
        }
        // The direction is applied whenever content is non-null, even if the message was empty.
        // setDirection uses messageView without a null check, so the layout must have the message
        // id.
        if (content != null) {
            setDirection(content.getDirection());
        }
    }

    // 1001: left to right, 1002: right to left
    public void setDirection(int direction) {
        // For example, 1002 gives right gravity and RTL text; any other code leaves the layout's
        // settings unchanged.
        if (direction == 1001) {
            messageView.setTextDirection(TEXT_DIRECTION_LTR);
            messageView.setGravity(Gravity.LEFT);
        } else if (direction == 1002) {
            messageView.setGravity(Gravity.RIGHT);
            messageView.setTextDirection(TEXT_DIRECTION_RTL);
        }
    }
}
