/*
 * Binds the no-internet dialog's content: a LinearLayout root holding a logo image and a
 * description text. inflate inflates no_internet_dialog detached, attaches it only when asked and
 * a parent exists, and casts the root before the constructor resolves both children by id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import resources.R;

/** Binding of the no-internet dialog's content (no_internet_dialog): logo and description. */
public final class NoInternetDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView ivLogo;
    @NonNull
    public final TextView tvDescription;

    private NoInternetDialogBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.ivLogo = rootView.findViewById(R.id.iv_logo);
        this.tvDescription = rootView.findViewById(R.id.tv_description);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NoInternetDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        View root = inflater.inflate(R.layout.no_internet_dialog, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        // The cast throws ClassCastException if the layout's root is not a LinearLayout.
        return new NoInternetDialogBinding((LinearLayout) root);
    }
}
