/*
 * Keeps a message and its text direction from the builder and makes a TextView of them for a
 * dialog.
 */
package shared.core.dialog.content.types;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

/** Content of a dialog that shows one message. */
public final class TextDialogContent {
    private final String message;
    private final int direction;

    private TextDialogContent(String message, int direction) {
        this.message = message;
        this.direction = direction;
    }

    public String getMessage() {
        return message;
    }

    /** The view of this content: the message. */
    public View createView(Context context) {
        TextView view = new TextView(context);
        view.setText(message);
        // View.TEXT_DIRECTION_INHERIT unless the builder set another value, so by default the
        // message follows the direction of the layout it is placed in.
        view.setTextDirection(direction);
        return view;
    }

    public static final class DialogContentBuilder {
        private String message;
        private int direction = View.TEXT_DIRECTION_INHERIT;

        /** The message's text direction (a View.TEXT_DIRECTION_* value). */
        public DialogContentBuilder setDirection(int direction) {
            this.direction = direction;
            return this;
        }

        public DialogContentBuilder setMessage(String message) {
            this.message = message;
            return this;
        }

        public TextDialogContent build() {
            return new TextDialogContent(message, direction);
        }
    }
}
