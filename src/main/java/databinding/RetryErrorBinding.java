/*
 * Inflates the retry-error layout, whose root is a RetryErrorView, and resolves its toolbar,
 * callee image and name, call state text and the recall, switch and cancel buttons by id. inflate
 * is the only entry point: it inflates against parent without attaching, adds the root itself only
 * when asked and parent is non-null, then casts it for the private constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import cab.snapp.call.impl.units.retryError.RetryErrorView;
import resources.R;

/** Binding of the layout view_retry_error. */
public final class RetryErrorBinding implements ViewBinding {
    @NonNull private final RetryErrorView rootView;
    @NonNull public final Toolbar toolbar;
    @NonNull public final ImageView calleeImage;
    @NonNull public final TextView calleeName;
    @NonNull public final TextView callStateInfo;
    @NonNull public final Button recallButton;
    @NonNull public final Button switchCallButton;
    @NonNull public final Button cancelButton;

    private RetryErrorBinding(@NonNull RetryErrorView root) {
        this.rootView = root;
        // Field names drop the retry_error_ prefix that every id here carries, so searching the
        // layout needs the prefixed form.
        toolbar = root.findViewById(R.id.retry_error_toolbar);
        calleeImage = root.findViewById(R.id.retry_error_callee_image);
        calleeName = root.findViewById(R.id.retry_error_callee_name);
        callStateInfo = root.findViewById(R.id.retry_error_call_state_info);
        recallButton = root.findViewById(R.id.retry_error_recall_button);
        switchCallButton = root.findViewById(R.id.retry_error_switch_call_button);
        cancelButton = root.findViewById(R.id.retry_error_cancel_button);
    }

    @NonNull
    @Override
    public RetryErrorView getRoot() {
        return rootView;
    }

    @NonNull
    public static RetryErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_retry_error, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        // The cast requires the layout's root element to be a RetryErrorView, else it throws
        // ClassCastException.
        return new RetryErrorBinding((RetryErrorView) root);
    }
}
