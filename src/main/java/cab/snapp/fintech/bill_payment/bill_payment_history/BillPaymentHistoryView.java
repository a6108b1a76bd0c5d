/*
 * Android view for the bill payment history screen. After inflation it binds its RecyclerView and
 * back button, lets a caller install the list adapter, and forwards back clicks to the presenter
 * given through setPresenter.
 */
package cab.snapp.fintech.bill_payment.bill_payment_history;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.galdeto.passenger.R;

import app.bill.history.BillPaymentHistoryPresenter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cab.snapp.arch.protocol.BaseView;

public class BillPaymentHistoryView extends ConstraintLayout implements BaseView<BillPaymentHistoryPresenter> {
    @BindView (R.id.bill_payment_history_rv) public RecyclerView billPaymentRecyclerView;
    /**
     * Null until setPresenter runs; the back click handler checks for that.
     */
    public BillPaymentHistoryPresenter presenter;
    /**
     * Handle returned by the bind call in onFinishInflate, holding the bindings until they are
     * released.
     */
    public Unbinder unbinder;


    public BillPaymentHistoryView(Context context) {
        super(context);
    }

    public BillPaymentHistoryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BillPaymentHistoryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @OnClick(R.id.iv_back_bill_payment_history)
    public void onBackArrowLayoutClicked() {
        // A back click that arrives before setPresenter is dropped rather than throwing.
        if (presenter != null) {
            presenter.onBackClicked();
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Binding happens here because the child views exist only once inflation has finished, so
        // billPaymentRecyclerView is null before this call.
        unbinder = ButterKnife.bind(this, this);
    }

    public void setAdapter(RecyclerView.Adapter adapter){
        // Needs onFinishInflate to have run first, or the RecyclerView field is still null.
        billPaymentRecyclerView.setAdapter(adapter);

    }


    @Override
    public void setPresenter(BillPaymentHistoryPresenter presenter) {
        this.presenter = presenter;
    }
}
