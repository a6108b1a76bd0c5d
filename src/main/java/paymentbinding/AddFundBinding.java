/*
 * Binds the add-fund layout. The private constructor looks up the toolbar, amount selector, top-up
 * method cell and top-up button by id once, and inflate is the only way to create a binding.
 */
package paymentbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.galdeto.passenger.R;
import cab.snapp.snappuikit.cell.ButtonCell;
import cab.snapp.snappuikit.toolbar.SnappToolbar;
import cab.tallano.payment.impl.unit.common.views.AmountSelectorView;
import cab.tallano.snappuikit.TallanoButton;

/** View binding of layout/payment_view_add_fund. */
public final class AddFundBinding implements ViewBinding {
    @NonNull private final View rootView;
    public final SnappToolbar walletToolbar;
    public final AmountSelectorView amountSelectorView;
    public final ButtonCell switchTopUpMethod;
    public final TallanoButton topUp;

    /**
     * Each field holds whatever findViewById finds under its id in the inflated tree;
     * walletToolbar is the add-fund toolbar.
     */
    private AddFundBinding(@NonNull View root) {
        rootView = root;
        walletToolbar = root.findViewById(R.id.add_fund_toolbar);
        amountSelectorView = root.findViewById(R.id.add_fund_amount_selector);
        switchTopUpMethod = root.findViewById(R.id.add_fund_switch_top_up_method);
        topUp = root.findViewById(R.id.add_fund_top_up);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static AddFundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching returns the layout's own root, which is then added to the
        // parent only when attachToParent is set and a parent exists.
        View root = inflater.inflate(R.layout.payment_view_add_fund, parent, false);
        if (attachToParent && parent != null) parent.addView(root);
        return new AddFundBinding(root);
    }
}
