/*
 * Wraps the update dialog's body, a LinearLayout holding an illustration, a title and a
 * description. inflate casts the inflated root and the private constructor resolves the three
 * children once. getRoot returns the LinearLayout type, so callers can use it without a cast.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

import starter.R;

/**
 * Binding of the update dialog's body (view_update_dialog): illustration, title, description.
 */
public final class UpdateDialogLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final AppCompatImageView viewForceUpdateImageView;
    @NonNull
    public final MaterialTextView viewForceUpdateTitle;
    @NonNull
    public final MaterialTextView viewForceUpdateDescription;

    private UpdateDialogLayoutBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.viewForceUpdateImageView = rootView.findViewById(R.id.viewForceUpdateImageView);
        this.viewForceUpdateTitle = rootView.findViewById(R.id.viewForceUpdateTitle);
        this.viewForceUpdateDescription = rootView.findViewById(R.id.viewForceUpdateDescription);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UpdateDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // Unattached inflate, so root is the layout's own root and not parent.
        View root = inflater.inflate(R.layout.view_update_dialog, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        // The layout root must be a LinearLayout or the cast throws ClassCastException; by then
        // the view may already sit in parent.
        return new UpdateDialogLayoutBinding((LinearLayout) root);
    }
}
