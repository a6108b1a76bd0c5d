/*
 * Connects a BillPaymentHistoryView to its inflated children. The constructor finds the required
 * list and back button, stores the list in the view's field and routes debounced back clicks to
 * the view. unbind reverses this, and only once.
 */
package cab.snapp.fintech.bill_payment.bill_payment_history;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.galdeto.passenger.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BillPaymentHistoryView_ViewBinding implements Unbinder {
    private BillPaymentHistoryView target;

    private View view7f0a046d;

    public BillPaymentHistoryView_ViewBinding(BillPaymentHistoryView target) {
        // Searches for the children starting from the view itself.
        this(target, target);
    }

    public BillPaymentHistoryView_ViewBinding(final BillPaymentHistoryView target, View source) {
        this.target = target;

        View view;
        target.billPaymentRecyclerView = Utils.findRequiredViewAsType(source, R.id.bill_payment_history_rv, "field 'billPaymentRecyclerView'", RecyclerView.class);
        // The back button is kept in view7f0a046d only so unbind can detach its listener.
        view = Utils.findRequiredView(source, R.id.iv_back_bill_payment_history, "method 'onBackArrowLayoutClicked'");
        view7f0a046d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackArrowLayoutClicked();
            }
        });
    }

    @Override
    public void unbind() {
        BillPaymentHistoryView target = this.target;
        // A second unbind fails here because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.billPaymentRecyclerView = null;

        view7f0a046d.setOnClickListener(null);
        view7f0a046d = null;
    }
}
