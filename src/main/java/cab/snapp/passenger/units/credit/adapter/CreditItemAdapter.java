/*
 * Binds a list of transactions to rows inflated from item_credit, one row per entry. Each row tap
 * goes through a CreditItemClickListener built from this adapter, the holder, the position and the
 * transaction. The adapter keeps the caller's list by reference, so later changes to it show only
 * after the owner notifies the adapter.
 */
package cab.snapp.passenger.units.credit.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.galdeto.passenger.R;
import cab.tallano.passenger.data.models.Transaction;
import units.credit.adapter.listener.CreditItemClickListener;

/** The credit's transactions, one row each; a tapped row is handed to the click listener. */
public class CreditItemAdapter extends RecyclerView.Adapter<CreditItemAdapter.ViewHolder> {

    /** Told the tapped view's id, the row's position and its transaction. */
    public interface ClickListener {
        void onClick(int viewId, int position, Transaction transaction);
    }

    public final ClickListener clickListener;
    private final List<Transaction> transactions;

    public CreditItemAdapter(List<Transaction> transactions, ClickListener clickListener) {
        this.transactions = transactions;
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false so that the RecyclerView, not the inflater, adds the row to the
        // parent.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_credit, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Transaction transaction = transactions.get(position);
        holder.title.setText(transaction.getTitle());
        // The amount is shown in its raw String.valueOf form, with no grouping or currency, so a
        // numeric 15000 appears as 15000.
        holder.amount.setText(String.valueOf(transaction.getAmount()));
        holder.date.setText(transaction.getDate());
        // A new listener is made on each bind and carries the position at bind time. A recycled
        // holder gets a fresh listener for its new row instead of keeping the old row's position.
        holder.itemCreditContainer.setOnClickListener(new CreditItemClickListener(this, holder, position, transaction));
    }

    @Override
    public int getItemCount() {
        // Reads the live list's size, so the list passed to the constructor must not be null.
        return transactions.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final View itemCreditContainer;
        final TextView title;
        final TextView amount;
        final TextView date;

        ViewHolder(View itemView) {
            super(itemView);
            itemCreditContainer = itemView.findViewById(R.id.item_credit_container);
            title = itemView.findViewById(R.id.item_credit_title_tv);
            amount = itemView.findViewById(R.id.item_credit_amount_tv);
            date = itemView.findViewById(R.id.item_credit_date_tv);
        }
    }
}
