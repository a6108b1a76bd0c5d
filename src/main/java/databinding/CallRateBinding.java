/*
 * Binds the call-rating layout, whose root must be a CallRateView, to its toolbar, its star bar
 * and its rate button, each found once by id. Its resources come from the resources module's R.
 * inflate creates the layout detached, attaches it on request when a parent exists, then casts the
 * root and wraps it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cab.snapp.call.impl.units.rate.CallRateView;
import cab.snapp.snappuikit.rating.star_rating_bar.StarRatingBar;
import cab.snapp.snappuikit.toolbar.SnappToolbar;
import resources.R;

/** Binding of the layout view_call_rate. */
public final class CallRateBinding implements ViewBinding {
    @NonNull private final CallRateView rootView;
    @NonNull public final SnappToolbar toolbar;
    @NonNull public final StarRatingBar starBar;
    @NonNull public final Button rateButton;

    private CallRateBinding(@NonNull CallRateView root) {
        this.rootView = root;
        toolbar = root.findViewById(R.id.call_rate_toolbar);
        starBar = root.findViewById(R.id.call_rate_star_bar);
        rateButton = root.findViewById(R.id.call_rate_button);
    }

    @NonNull
    @Override
    public CallRateView getRoot() {
        return rootView;
    }

    @NonNull
    public static CallRateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_call_rate, parent, false);
        // Both conditions must hold; otherwise the root is returned unattached.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        // Throws ClassCastException if the layout's root is not a CallRateView.
        return new CallRateBinding((CallRateView) root);
    }
}
