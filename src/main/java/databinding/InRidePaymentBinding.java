/*
 * Inflates the in-ride payment screen and binds its toolbar, payment-method list, receipt
 * component, pay button and auto-payment container. The loading placeholder is exposed as a
 * ViewBinding whose getRoot returns that view. That way, code that expects a binding can take the
 * placeholder without a dedicated binding class.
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
import cab.snapp.snappuikit.toolbar.SnappToolbar;
import cab.tallano.payment.impl.unit.inRide.view.InRideReceiptComponent;
import cab.tallano.snappuikit.TallanoButton;

/** View binding of layout/payment_in_ride. */
public final class InRidePaymentBinding implements ViewBinding {
    @NonNull private final View rootView;
    public final SnappToolbar inrideToolbar;
    public final RecyclerView inridePaymentMethods;
    public final InRideReceiptComponent inrideReceipt;
    public final TallanoButton inridePay;
    public final View inrideAutoPaymentContainer;
    /** The methods' loading placeholder. */
    public final ViewBinding inrideShimmer;

    private InRidePaymentBinding(@NonNull View root) {
        rootView = root;
        inrideToolbar = root.findViewById(R.id.inride_toolbar);
        inridePaymentMethods = root.findViewById(R.id.inride_payment_methods);
        inrideReceipt = root.findViewById(R.id.inride_receipt);
        inridePay = root.findViewById(R.id.inride_pay);
        inrideAutoPaymentContainer = root.findViewById(R.id.inride_auto_payment_container);
        // The placeholder is looked up once and captured by the lambda. ViewBinding's only
        // abstract method is getRoot, so the lambda is the whole implementation, and every call
        // returns this same view.
        View shimmer = root.findViewById(R.id.inride_shimmer);
        inrideShimmer = () -> shimmer;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static InRidePaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.payment_in_ride, parent, false);
        // A null parent leaves the root detached even when attachToParent is true.
        if (attachToParent && parent != null) parent.addView(root);
        return new InRidePaymentBinding(root);
    }
}
