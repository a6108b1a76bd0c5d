/*
 * Looks up the payment history list inside the view, stores it in the view's public field, and
 * clears that field again on unbind, which may happen only once per binding.
 */
package cab.tallano.fintech.internet_package.internet_package.purchase_history;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.galdeto.passenger.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ZaltaRexPurchaseHistoryView_ViewBinding implements Unbinder {

    private ZaltaRexPurchaseHistoryView target;

    public ZaltaRexPurchaseHistoryView_ViewBinding(ZaltaRexPurchaseHistoryView target) {

        // With no separate source, the view itself is the root that is searched.
        this(target, target);
    }

    public ZaltaRexPurchaseHistoryView_ViewBinding(ZaltaRexPurchaseHistoryView target, View source) {

        this.target = target;
        // Throws, naming this field in the message, if the id is absent or the view found is not a
        // RecyclerView.
        target.paymentHistoryRecyclerView = Utils.findRequiredViewAsType(
            source,
            R.id.payment_history_rv,
            "field 'paymentHistoryRecyclerView'",
            RecyclerView.class
        );
    }

    @Override
    public void unbind() {

        ZaltaRexPurchaseHistoryView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target before clearing the field makes any second unbind throw.
        this.target = null;

        target.paymentHistoryRecyclerView = null;
    }
}
