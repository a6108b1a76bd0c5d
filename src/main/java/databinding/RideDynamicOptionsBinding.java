/*
 * Inflates the ride options editor layout, whose root is a RideDynamicOptionsView, and resolves by
 * id its toolbar, options list, free-ride and price texts, currency text, and retry, confirm and
 * cancel buttons. inflate is the only way in: it inflates against parent without attaching, adds
 * the root only when asked and parent is non-null, and passes the cast root to the private
 * constructor for the lookups.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.galdeto.passenger.R;
import cab.snapp.passenger.options_impl.presenter.RideDynamicOptionsView;
import cab.tallano.snappuikit.TallanoButton;
import cab.tallano.snappuikit.counting.CountingTextView;
import cab.tallano.snappuikit.toolbar.TallanoToolbar;

/** Binding of the ride options editor's layout (view_ride_dynamic_options). */
public final class RideDynamicOptionsBinding implements ViewBinding {
    @NonNull
    private final RideDynamicOptionsView rootView;
    @NonNull
    public final TallanoToolbar cabRideOptionToolbar;
    @NonNull
    public final RecyclerView viewRideOptionsRv;
    @NonNull
    public final TextView cabRideOptionFreeRideTv;
    @NonNull
    public final CountingTextView cabRideOptionCountingPriceTv;
    @NonNull
    public final TextView viewRideOptionsPriceCurrencyTv;
    @NonNull
    public final TallanoButton cabRideOptionCalculatePriceRetryBtn;
    @NonNull
    public final TallanoButton cabRideOptionConfirmBtn;
    @NonNull
    public final TallanoButton cabRideOptionCancelBtn;

    private RideDynamicOptionsBinding(@NonNull RideDynamicOptionsView rootView) {
        this.rootView = rootView;
        // Lookups search the whole tree under the root, so each id must be unique within the
        // layout, or the first match in traversal wins.
        this.cabRideOptionToolbar = rootView.findViewById(R.id.cab_ride_option_toolbar);
        this.viewRideOptionsRv = rootView.findViewById(R.id.view_ride_options_rv);
        this.cabRideOptionFreeRideTv = rootView.findViewById(R.id.cab_ride_option_free_ride_tv);
        // The price field is a CountingTextView rather than a plain TextView; the assignment's
        // implicit cast fails unless the layout declares that class for this id.
        this.cabRideOptionCountingPriceTv = rootView.findViewById(R.id.cab_ride_option_counting_price_tv);
        this.viewRideOptionsPriceCurrencyTv = rootView.findViewById(R.id.view_ride_options_price_currency_tv);
        this.cabRideOptionCalculatePriceRetryBtn = rootView.findViewById(R.id.cab_ride_option_calculate_price_retry_btn);
        this.cabRideOptionConfirmBtn = rootView.findViewById(R.id.cab_ride_option_confirm_btn);
        this.cabRideOptionCancelBtn = rootView.findViewById(R.id.cab_ride_option_cancel_btn);
    }

    @NonNull
    @Override
    public RideDynamicOptionsView getRoot() {
        return rootView;
    }

    @NonNull
    public static RideDynamicOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_ride_dynamic_options, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        // Casting here ties the layout's root element to RideDynamicOptionsView; getRoot then
        // returns it already typed.
        return new RideDynamicOptionsBinding((RideDynamicOptionsView) root);
    }
}
