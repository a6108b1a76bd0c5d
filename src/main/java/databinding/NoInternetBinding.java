/*
 * Wraps the no-internet unit's root, which the layout must declare as a NoInternetView. inflate
 * inflates it detached, adds it to the parent only when attachToParent is true and the parent is
 * non-null, then delegates to bind, which casts the root and looks up no child views.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cab.tallano.passenger.impl.noInternet.NoInternetView;
import resources.R;

/** Binding of the no-internet unit's layout (view_no_internet): the unit view itself. */
public final class NoInternetBinding implements ViewBinding {
    @NonNull
    private final NoInternetView rootView;

    private NoInternetBinding(@NonNull NoInternetView rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public NoInternetView getRoot() {
        return rootView;
    }

    @NonNull
    public static NoInternetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                            boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_no_internet, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NoInternetBinding bind(@NonNull View rootView) {
        // Throws ClassCastException when the given view is not a NoInternetView.
        return new NoInternetBinding((NoInternetView) rootView);
    }
}
