/*
 * Wraps the inflated dialog layout so that callers can get its root view. The inflate method
 * builds the view with no parent and does not attach it, so the caller must attach it wherever it
 * is shown.
 */
package supportbinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import resources.R;

/** Binding of the layout dialog_support_ticket: the sent-ticket message. */
public final class DialogSupportTicketBinding implements ViewBinding {
    @NonNull private final View rootView;

    private DialogSupportTicketBinding(@NonNull View root) {
        this.rootView = root;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSupportTicketBinding inflate(@NonNull LayoutInflater inflater) {
        return new DialogSupportTicketBinding(inflater.inflate(R.layout.dialog_support_ticket, null, false));
    }
}
