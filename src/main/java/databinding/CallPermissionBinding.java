/*
 * Binds the call-permission layout, whose root must be a CallPermissionView, to its toolbar and
 * its cancel and enable buttons, each found once by id. Its ids and layout come from the resources
 * module's R. inflate creates the layout detached, attaches it on request when a parent exists,
 * then casts and wraps the root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cab.snapp.snappuikit.toolbar.SnappToolbar;
import cab.tallano.call.impl.units.permission.CallPermissionView;
import resources.R;

/** Binding of the layout view_call_permission. */
public final class CallPermissionBinding implements ViewBinding {
    @NonNull private final CallPermissionView rootView;
    @NonNull public final SnappToolbar toolbar;
    @NonNull public final Button cancelButton;
    @NonNull public final Button enableButton;

    private CallPermissionBinding(@NonNull CallPermissionView root) {
        this.rootView = root;
        toolbar = root.findViewById(R.id.call_permission_toolbar);
        cancelButton = root.findViewById(R.id.call_permission_cancel_button);
        enableButton = root.findViewById(R.id.call_permission_enable_button);
    }

    @NonNull
    @Override
    public CallPermissionView getRoot() {
        return rootView;
    }

    @NonNull
    public static CallPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false keeps the parent's layout parameters without adding
        // the root yet.
        View root = inflater.inflate(R.layout.view_call_permission, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        // Throws ClassCastException if the layout's root is not a CallPermissionView.
        return new CallPermissionBinding((CallPermissionView) root);
    }
}
