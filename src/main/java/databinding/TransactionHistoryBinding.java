/*
 * Binds the payment transaction history screen: a toolbar, the transaction list, a support button,
 * a loading view and the empty-state group. inflate wraps the new root without checking its type,
 * and the constructor looks each child up once.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import app.galdeto.passenger.R;
import cab.tallano.snappuikit.toolbar.TallanoToolbar;

/** View binding of layout/payment_management_transaction_history. */
public final class TransactionHistoryBinding implements ViewBinding {
    @NonNull private final View rootView;
    /**
     * These fields carry no nullness annotation; each holds whatever findViewById returned, which
     * is null if the id is absent.
     */
    public final TallanoToolbar toolbar;
    public final RecyclerView viewCreditRv;
    public final ExtendedFloatingActionButton supportButton;
    public final View loadingView;
    /**
     * A ConstraintLayout Group: its visibility is applied to every view it references, so showing
     * or hiding it toggles the whole empty placeholder.
     */
    public final Group emptyPlaceHolderComponentGroup;

    private TransactionHistoryBinding(@NonNull View root) {
        rootView = root;
        toolbar = root.findViewById(R.id.transaction_history_toolbar);
        viewCreditRv = root.findViewById(R.id.transaction_history_list);
        supportButton = root.findViewById(R.id.transaction_history_support_button);
        loadingView = root.findViewById(R.id.transaction_history_loading);
        emptyPlaceHolderComponentGroup = root.findViewById(R.id.transaction_history_empty_group);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static TransactionHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Unattached inflate returns the layout root itself.
        View root = inflater.inflate(R.layout.payment_management_transaction_history, parent, false);
        if (attachToParent && parent != null) parent.addView(root);
        return new TransactionHistoryBinding(root);
    }
}
