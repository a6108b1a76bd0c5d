/*
 * View of the SIM charge transactions screen. Once inflated, it finds its list and sets the
 * toolbar title and back button. The presenter comes in through setPresenter, and the list's
 * adapter through setAdapter.
 */
package cab.snapp.fintech.sim_charge.history;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.galdeto.passenger.R;
import app.ui.handlers.ToolbarHolder;
import cab.tallano.arch.protocol.BaseView;
import sim.charge.history.BackClickListener;
import sim.charge.history.DorraToHistoryPresenter;

/** The SIM charge transactions: a paged list under a toolbar with a back button. */
public class DorraToTransactionHistoryView extends LinearLayout implements BaseView<DorraToHistoryPresenter> {
    public RecyclerView paymentHistoryRecyclerView;
    public DorraToHistoryPresenter presenter;

    public DorraToTransactionHistoryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        paymentHistoryRecyclerView = findViewById(R.id.payment_history_rv);
        ToolbarHolder toolbarHolder = new ToolbarHolder(this);
        toolbarHolder.setTitle(R.string.fintech_tallano_charge_transactions);
        // The back listener gets this view as its argument.
        toolbarHolder.setBackButton(R.drawable.fintech_ic_charge_chevron, new BackClickListener(this));
    }

    @Override
    public void setPresenter(DorraToHistoryPresenter presenter) {
        this.presenter = presenter;
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        // This must run after onFinishInflate; before that the list field is null and the call
        // throws.
        paymentHistoryRecyclerView.setAdapter(adapter);
    }
}
