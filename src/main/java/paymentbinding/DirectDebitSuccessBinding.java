/*
 * Binds the direct-debit success layout: the top-up amount, the current balance, the payment
 * method cell and the okay button, each found once by id.
 */
package paymentbinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.galdeto.passenger.R;
import cab.snapp.snappuikit.cell.ButtonCell;
import cab.snapp.snappuikit.cell.TextCell;

/** View binding of layout/payment_direct_debit_success (the add-fund's success dialog). */
public final class DirectDebitSuccessBinding implements ViewBinding {
    @NonNull private final View rootView;
    public final TextCell topUpAmountTextCell;
    public final TextCell currentBalanceTextCell;
    public final ButtonCell paymentMethodButtonCell;
    /**
     * Typed as a plain View, so only View methods such as setting a click listener are available
     * on it.
     */
    public final View okayButton;

    private DirectDebitSuccessBinding(@NonNull View root) {
        rootView = root;
        topUpAmountTextCell = root.findViewById(R.id.direct_debit_success_amount);
        currentBalanceTextCell = root.findViewById(R.id.direct_debit_success_balance);
        paymentMethodButtonCell = root.findViewById(R.id.direct_debit_success_method);
        okayButton = root.findViewById(R.id.direct_debit_success_okay);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DirectDebitSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent, so no parent's layout params apply and the root is left for the
        // caller to place.
        return new DirectDebitSuccessBinding(inflater.inflate(R.layout.payment_direct_debit_success, null, false));
    }
}
