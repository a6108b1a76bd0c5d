package shared.core.dialog.content.types;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

/** Content of a dialog that shows one message. */
public final class DialogContent2 {
    private final String message;

    private DialogContent2(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    /** The view of this content: the message. */
    public View createView(Context context) {
        TextView view = new TextView(context);
        view.setText(message);
        return view;
    }

    public static final class DialogContentBuilder {
        private String message;

        public DialogContentBuilder setMessage(String message) {
            this.message = message;
            return this;
        }

        public DialogContent2 build() {
            return new DialogContent2(message);
        }
    }
}
