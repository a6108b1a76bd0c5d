/*
 * Binds the call-picker layout, whose root must be a CallPickerView, to its toolbar, its in-app
 * and phone call buttons and its error text, each found once by id. Its resources come from the
 * resources module's R. inflate creates the layout detached, attaches it only when asked and a
 * parent is present, and casts the root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import cab.snapp.call.impl.units.picker.CallPickerView;
import cab.snapp.snappuikit.toolbar.SnappToolbar;
import cab.tallano.snappuikit.TallanoButton;
import resources.R;

/** Binding of the layout view_call_picker. */
public final class CallPickerBinding implements ViewBinding {
    @NonNull private final CallPickerView rootView;
    @NonNull public final SnappToolbar toolbar;
    @NonNull public final TallanoButton inAppCllButton;
    @NonNull public final TallanoButton phoneCllButton;
    @NonNull public final TextView tvError;

    private CallPickerBinding(@NonNull CallPickerView root) {
        this.rootView = root;
        toolbar = root.findViewById(R.id.call_picker_toolbar);
        inAppCllButton = root.findViewById(R.id.call_picker_in_app_button);
        phoneCllButton = root.findViewById(R.id.call_picker_phone_button);
        // Held as a plain TextView; the non-null marks on these fields are not checked at run
        // time, so a missing id leaves null.
        tvError = root.findViewById(R.id.call_picker_error);
    }

    @NonNull
    @Override
    public CallPickerView getRoot() {
        return rootView;
    }

    @NonNull
    public static CallPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_call_picker, parent, false);
        // A null parent means no attach, whatever attachToParent says.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        // Throws ClassCastException if the layout's root is not a CallPickerView.
        return new CallPickerBinding((CallPickerView) root);
    }
}
