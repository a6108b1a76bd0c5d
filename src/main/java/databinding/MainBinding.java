/*
 * Holds direct references to the main cab screen's views so callers skip repeated id lookups.
 * inflate builds the layout without attaching it, attaches it by hand when asked, and passes the
 * root to the private constructor, which resolves every child once. The root must be a MainView,
 * and the footer placeholder is exposed as a minimal binding over its single view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.galdeto.passenger.R;
import cab.snapp.cab.units.main.MainView;
import cab.snapp.snappdialog.widgets.SnappLoading;
import cab.snapp.snappuikit.pin.SnappPinView;
import cab.tallano.snappuikit.pinAnimation.PinAnimationView;

/** Binding of the cab's main screen (view_main): the map, its pins, the header and footer places. */
public final class MainBinding implements ViewBinding {
    @NonNull private final MainView rootView;
    @NonNull public final View rlContent;
    @NonNull public final View viewMainPinsContainer;
    @NonNull public final PinAnimationView viewMainOriginSelector;
    @NonNull public final SnappPinView viewMainOriginSelectorSuggestedPickup;
    @NonNull public final PinAnimationView viewMainDestinationSelector;
    @NonNull public final SnappPinView viewMainDestinationSelectorSuggestedPickup;
    @NonNull public final SnappLoading loadingView;
    @NonNull public final TextView inAppCallStrip;
    /**
     * Has no fields of its own; its getRoot returns the view found under item_main_footer_shimmer.
     */
    @NonNull public final ViewBinding itemMainFooterShimmer;

    private MainBinding(@NonNull MainView rootView) {
        this.rootView = rootView;
        rlContent = rootView.findViewById(R.id.rl_content);
        viewMainPinsContainer = rootView.findViewById(R.id.view_main_pins_container);
        viewMainOriginSelector = rootView.findViewById(R.id.view_main_origin_selector);
        viewMainOriginSelectorSuggestedPickup = rootView.findViewById(R.id.view_main_origin_selector_suggested_pickup);
        viewMainDestinationSelector = rootView.findViewById(R.id.view_main_destination_selector);
        viewMainDestinationSelectorSuggestedPickup = rootView.findViewById(R.id.view_main_destination_selector_suggested_pickup);
        loadingView = rootView.findViewById(R.id.loading_view);
        inAppCallStrip = rootView.findViewById(R.id.in_app_call_strip);
        View shimmer = rootView.findViewById(R.id.item_main_footer_shimmer);
        // ViewBinding declares only getRoot, so a lambda returning the captured view fulfils it.
        itemMainFooterShimmer = () -> shimmer;
    }

    /**
     * Narrows the ViewBinding return type to MainView so callers reach its methods without a cast.
     */
    @NonNull
    @Override
    public MainView getRoot() {
        return rootView;
    }

    @NonNull
    public static MainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching; the parent still supplies layout params for the
        // root.
        View root = inflater.inflate(R.layout.view_main, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        // Throws ClassCastException if the layout's root element is not a MainView.
        return new MainBinding((MainView) root);
    }
}
