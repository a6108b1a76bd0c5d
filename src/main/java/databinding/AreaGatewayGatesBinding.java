/*
 * Wraps a layout whose root is itself the gate list, so no child lookup is needed. inflate creates
 * it detached, attaches it on request when a parent exists, and casts the root to RecyclerView.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.galdeto.passenger.R;

/** Binding of the gate list (area_gateway_gates): the list of an area's gates. */
public final class AreaGatewayGatesBinding implements ViewBinding {
    @NonNull private final RecyclerView rootView;
    @NonNull public final RecyclerView viewAreaGatewayGatesList;

    private AreaGatewayGatesBinding(@NonNull RecyclerView rootView) {
        this.rootView = rootView;
        // Both fields hold the same object, so getRoot and the list field are interchangeable.
        this.viewAreaGatewayGatesList = rootView;
    }

    @NonNull
    @Override
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static AreaGatewayGatesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.area_gateway_gates, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        // Throws ClassCastException if the layout's root is not a RecyclerView.
        return new AreaGatewayGatesBinding((RecyclerView) root);
    }
}
