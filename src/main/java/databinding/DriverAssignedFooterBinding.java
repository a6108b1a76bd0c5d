/*
 * Inflates the driver-assigned footer and wraps its root without looking up any children, so the
 * root is the only thing the binding offers. getRoot returns it typed as DriverAssignedFooterView.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.galdeto.passenger.R;
import cab.tallano.passenger.units.footer.driver_assigned_footer.DriverAssignedFooterView;

/** Binding of the driver-assigned footer (view_driver_assigned_footer); its views are bound by the view itself. */
public final class DriverAssignedFooterBinding implements ViewBinding {
    @NonNull private final DriverAssignedFooterView rootView;

    private DriverAssignedFooterBinding(@NonNull DriverAssignedFooterView rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public DriverAssignedFooterView getRoot() {
        return rootView;
    }

    @NonNull
    public static DriverAssignedFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_driver_assigned_footer, parent, false);
        // A null parent is tolerated: the view is then returned unattached.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        // The cast needs the layout's root element to be a DriverAssignedFooterView; a different
        // root throws ClassCastException.
        return new DriverAssignedFooterBinding((DriverAssignedFooterView) root);
    }
}
