/*
 * Inflates the receipt layout into a required parent and binds its rows container and loading
 * placeholder, with the parent serving as root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.galdeto.passenger.R;

/** View binding of layout/payment_in_ride_receipt, inflated into its parent. */
public final class InRideReceiptBinding implements ViewBinding {
    @NonNull private final View rootView;
    public final LinearLayout items;
    /** The rows' loading placeholder. */
    public final ViewBinding shimmer;

    private InRideReceiptBinding(@NonNull View root) {
        rootView = root;
        items = root.findViewById(R.id.in_ride_receipt_items);
        View placeholder = root.findViewById(R.id.in_ride_receipt_shimmer);
        // This lambda binding's getRoot returns the view found once at construction, so it keeps
        // pointing at that view afterwards.
        shimmer = () -> placeholder;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static InRideReceiptBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        inflater.inflate(R.layout.payment_in_ride_receipt, parent, true);
        // The layout was attached to parent during inflation, so the constructor searches all of
        // parent, including any earlier children with matching ids.
        return new InRideReceiptBinding(parent);
    }
}
