/*
 * Shows the passenger's credit transactions in a RecyclerView and offers a support bottom sheet
 * for a tapped one. The child views and listeners are set up in onFinishInflate. The presenter
 * arrives later through setPresenter and is null-checked on each tap. The transactions list is
 * handed to the adapter once and then edited in place by showTransactions, which also switches the
 * empty layout.
 */
package cab.tallano.passenger.units.credit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;

import app.credit.support.BackClickListener;
import app.credit.support.CreditPresenter;
import app.credit.support.DismissClickListener;
import app.credit.support.TransactionClickListener;
import app.galdeto.passenger.R;
import cab.tallano.arch.protocol.BaseView;
import cab.tallano.passenger.data.models.Transaction;
import cab.snapp.passenger.units.credit.adapter.CreditItemAdapter;

/** The credit transactions list; a tapped transaction offers support in a bottom sheet. */
public class CreditView extends LinearLayout implements BaseView<CreditPresenter> {
    public CreditPresenter presenter;
    public BottomSheetDialog dialog;
    public RecyclerView transactionsRecycler;
    public View emptyLayout;
    public View loadingView;
    public AppCompatImageView emptyIv;
    public AppCompatTextView emptyTitleTv;
    public AppCompatTextView emptyDescTv;
    public CollapsingToolbarLayout collapsingToolbar;
    public NestedScrollView nestedScrollView;
    /**
     * Final, so it is cleared and refilled in place but never replaced after it is given to the
     * adapter in onFinishInflate.
     */
    public final List<Transaction> transactions = new ArrayList<>();

    public CreditView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        new CreditView_ViewBinding(this);
        emptyLayout = findViewById(R.id.view_credit_empty_layout);
        loadingView = findViewById(R.id.view_credit_loading);
        findViewById(R.id.view_credit_back_iv).setOnClickListener(new BackClickListener(this));
        // The adapter's callback passes a view id, a position and the transaction. Only the
        // transaction reaches the presenter, and a tap before setPresenter is ignored.
        transactionsRecycler.setAdapter(new CreditItemAdapter(transactions, (viewId, position, transaction) -> {
            if (presenter != null) {
                presenter.onTransactionClicked(transaction);
            }
        }));
    }

    @Override
    public void setPresenter(CreditPresenter presenter) {
        this.presenter = presenter;
    }

    public void showLoading() {
        loadingView.setVisibility(VISIBLE);
    }

    public void hideLoading() {
        loadingView.setVisibility(GONE);
    }

    @SuppressWarnings("NotifyDataSetChanged")
    public void showTransactions(List<Transaction> list) {
        transactions.clear();
        transactions.addAll(list);
        // The adapter exists only after onFinishInflate, so this method must not run before
        // inflation finishes.
        transactionsRecycler.getAdapter().notifyDataSetChanged();
        emptyLayout.setVisibility(list.isEmpty() ? VISIBLE : GONE);
    }

    public void showEmptyState() {
        // Routes through showTransactions, which clears the rows and, given an empty list, shows
        // the empty layout.
        showTransactions(new ArrayList<>());
    }

    /** The support sheet of a transaction: ask support about it, or dismiss. */
    public void showSupportBottomSheet(Transaction transaction) {
        // Each call makes a new dialog. The field keeps the latest one: TransactionClickListener
        // receives the dialog directly, while DismissClickListener receives only this view.
        dialog = new BottomSheetDialog(getContext());
        // The sheet is inflated without a parent, and setContentView then makes the dialog its
        // container.
        View sheet = LayoutInflater.from(getContext()).inflate(R.layout.bottom_sheet_credit_support, null);
        sheet.findViewById(R.id.credit_support_item).setOnClickListener(new TransactionClickListener(this, transaction, dialog));
        sheet.findViewById(R.id.credit_support_dismiss).setOnClickListener(new DismissClickListener(this));
        dialog.setContentView(sheet);
        dialog.show();
    }
}
