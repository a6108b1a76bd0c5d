/*
 * Binds the gate-picker layout, whose root must be an AreaGatewayView, to its gates view, its
 * input bar, and the confirm button with its container. Each is found once by id in the
 * constructor. inflate creates the layout detached, attaches it only when asked and a parent is
 * given, then casts the root and wraps it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.galdeto.passenger.R;
import cab.tallano.map.area_gateway.impl.unit.AreaGatewayView;
import cab.tallano.map.area_gateway.impl.view.GatesView;
import cab.tallano.snappuikit_old.TallanoClearableEditText;
import com.google.android.material.button.MaterialButton;

/** Binding of the gate picker (pin_location_layout_area_gateway). */
public final class AreaGatewayBinding implements ViewBinding {
    @NonNull private final AreaGatewayView rootView;
    @NonNull public final GatesView areaGatewayView;
    @NonNull public final TallanoClearableEditText viewAreaGatewayInputBar;
    @NonNull public final MaterialButton viewAreaGatewayConfirmButton;
    /**
     * Typed as View, so any view class under this id fits; it is kept separately from the button
     * it holds.
     */
    @NonNull public final View viewAreaGatewayConfirmButtonContainer;

    private AreaGatewayBinding(@NonNull AreaGatewayView rootView) {
        this.rootView = rootView;
        areaGatewayView = rootView.findViewById(R.id.area_gateway_view);
        viewAreaGatewayInputBar = rootView.findViewById(R.id.view_area_gateway_input_bar);
        viewAreaGatewayConfirmButton = rootView.findViewById(R.id.view_area_gateway_confirm_button);
        viewAreaGatewayConfirmButtonContainer = rootView.findViewById(R.id.view_area_gateway_confirm_button_container);
    }

    @NonNull
    @Override
    public AreaGatewayView getRoot() {
        return rootView;
    }

    @NonNull
    public static AreaGatewayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.pin_location_layout_area_gateway, parent, false);
        // Without a parent nothing is attached, and the root then has no layout parameters taken
        // from one.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        // A root of another class makes this cast throw ClassCastException.
        return new AreaGatewayBinding((AreaGatewayView) root);
    }
}
