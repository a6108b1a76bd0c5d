/*
 * Layout view for the purchase history screen. Once inflated, it binds its list, sets the toolbar
 * title and back button, and then waits for a presenter and an adapter to be set from outside. The
 * presenter is only stored here; this view never calls it.
 */
package cab.tallano.fintech.internet_package.internet_package.purchase_history;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.galdeto.passenger.R;

import zaltarex.purchasehistory.BackClickListener;
import zaltarex.purchasehistory.PurchaseHistoryPresenter;
import app.ui.handlers.ToolbarHolder;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cab.tallano.arch.protocol.BaseView;

public class ZaltaRexPurchaseHistoryView extends LinearLayout implements BaseView<PurchaseHistoryPresenter> {

    @BindView(R.id.payment_history_rv) public RecyclerView paymentHistoryRecyclerView;

    public PurchaseHistoryPresenter presenter;
    public Unbinder unbinder;

    public ZaltaRexPurchaseHistoryView(Context context) {
        super(context);
    }

    public ZaltaRexPurchaseHistoryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZaltaRexPurchaseHistoryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        // Fills paymentHistoryRecyclerView; the unbinder is kept so that the same field can be
        // cleared later.
        unbinder = ButterKnife.bind(this, this);

        ToolbarHolder toolbarHolder = new ToolbarHolder(this);
        toolbarHolder.setTitle(R.string.fintech_tallano_charge_transactions);
        // Back clicks go to a listener built around this view, not to the presenter field.
        toolbarHolder.setBackButton(R.drawable.fintech_ic_charge_chevron, new BackClickListener(this));

    }

    @Override
    public void setPresenter(PurchaseHistoryPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Only valid after onFinishInflate, since the list field stays null until binding has run.
     */
    public void setAdapter(RecyclerView.Adapter adapter) {
        this.paymentHistoryRecyclerView.setAdapter(adapter);
    }

}
