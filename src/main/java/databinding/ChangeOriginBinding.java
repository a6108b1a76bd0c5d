package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import app.galdeto.passenger.R;
import cab.snapp.cab.units.change_origin.ChangeOriginView;
import cab.snapp.snappuikit.pin.SnappPinView;
import com.google.android.material.textview.MaterialTextView;

/** Binding of the move-the-pickup screen (view_change_origin). */
public final class ChangeOriginBinding implements ViewBinding {
    @NonNull private final ChangeOriginView rootView;
    /**
     * Typed as View, so whatever map view the layout holds fits here; callers must cast it to
     * reach map methods.
     */
    @NonNull public final View viewChangeOriginMap;
    @NonNull public final SnappPinView viewChangeOriginPinMarker;
    @NonNull public final AppCompatImageView viewChangeOriginCenterShadowIv;
    @NonNull public final AppCompatImageView viewChangeOriginCenterDotIv;
    @NonNull public final MaterialTextView viewChangeOriginMapboxCopyright;
    @NonNull public final MaterialTextView originAddress;
    /**
     * The close, my-location and submit controls are typed as View, so any class fits, and only
     * View's methods, such as click listeners and visibility, are reachable without a cast.
     */
    @NonNull public final View viewChangeOriginCloseButton;
    @NonNull public final View viewChangeOriginMyLocationFab;
    @NonNull public final View viewChangeOriginSubmitButton;

    private ChangeOriginBinding(@NonNull ChangeOriginView rootView) {
        this.rootView = rootView;
        // Each lookup walks the root's tree and takes the first view with the id; a class mismatch
        // with a typed field throws when it is assigned.
        viewChangeOriginMap = rootView.findViewById(R.id.view_change_origin_map);
        viewChangeOriginPinMarker = rootView.findViewById(R.id.view_change_origin_pin_marker);
        viewChangeOriginCenterShadowIv = rootView.findViewById(R.id.view_change_origin_center_shadow_iv);
        viewChangeOriginCenterDotIv = rootView.findViewById(R.id.view_change_origin_center_dot_iv);
        viewChangeOriginMapboxCopyright = rootView.findViewById(R.id.view_change_origin_mapbox_copyright);
        originAddress = rootView.findViewById(R.id.origin_address);
        viewChangeOriginCloseButton = rootView.findViewById(R.id.view_change_origin_close_button);
        viewChangeOriginMyLocationFab = rootView.findViewById(R.id.view_change_origin_my_location_fab);
        viewChangeOriginSubmitButton = rootView.findViewById(R.id.view_change_origin_submit_button);
    }

    @NonNull
    @Override
    public ChangeOriginView getRoot() {
        return rootView;
    }

    @NonNull
    public static ChangeOriginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_change_origin, parent, false);
        // A null parent skips the attach, even when attachToParent is true.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        // Throws ClassCastException if the layout's root is not a ChangeOriginView.
        return new ChangeOriginBinding((ChangeOriginView) root);
    }
}
