/*
 * Gives callers the main header's root view and four of its buttons without repeated lookups.
 * inflate inflates main_header detached, attaches it only if asked and a parent exists, and the
 * private constructor then resolves each button by id from the root, so every field is set once
 * and never reassigned.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import app.galdeto.passenger.R;
import cab.tallano.cab.units.mainheader.MainHeaderView;
import cab.tallano.snappuikit.button.BadgeIconButton;

/** Binding of the cab's main header (main_header). */
public final class MainHeaderBinding implements ViewBinding {
    @NonNull private final MainHeaderView rootView;
    @NonNull public final BadgeIconButton viewMainHeaderDrawerButton;
    @NonNull public final MaterialButton selectPassengerButton;
    @NonNull public final MaterialButton viewMainHeaderShowSuperAppButton;
    @NonNull public final ExtendedFloatingActionButton viewMainHeaderSafetyButton;

    private MainHeaderBinding(@NonNull MainHeaderView rootView) {
        this.rootView = rootView;
        viewMainHeaderDrawerButton = rootView.findViewById(R.id.view_main_header_drawer_button);
        selectPassengerButton = rootView.findViewById(R.id.select_passenger_button);
        viewMainHeaderShowSuperAppButton = rootView.findViewById(R.id.view_main_header_show_super_app_button);
        viewMainHeaderSafetyButton = rootView.findViewById(R.id.view_main_header_safety_button);
    }

    @NonNull
    @Override
    public MainHeaderView getRoot() {
        return rootView;
    }

    @NonNull
    public static MainHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false gives the root correct layout params but leaves attaching to
        // the next step.
        View root = inflater.inflate(R.layout.main_header, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        // The root element of main_header must be a MainHeaderView, else the cast fails with
        // ClassCastException.
        return new MainHeaderBinding((MainHeaderView) root);
    }
}
