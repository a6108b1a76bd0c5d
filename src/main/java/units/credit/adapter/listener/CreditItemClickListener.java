/*
 * Relays a tap on one credit list row to the adapter's click listener. It passes the row
 * container's view id, together with the position and transaction captured when this listener was
 * created.
 */
package units.credit.adapter.listener;

import android.view.View;

import cab.tallano.passenger.data.models.Transaction;
import cab.snapp.passenger.units.credit.adapter.CreditItemAdapter;

@SuppressWarnings({"FieldCanBeLocal", "WeakerAccess"})
public final class CreditItemClickListener implements View.OnClickListener {
    public final CreditItemAdapter adapter;
    public final CreditItemAdapter.ViewHolder viewHolder;
    public final int position;
    public final Transaction transaction;

    public CreditItemClickListener(CreditItemAdapter adapter, CreditItemAdapter.ViewHolder viewHolder,
                            int position, Transaction transaction) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
        this.position = position;
        this.transaction = transaction;
    }

    @Override
    public void onClick(View view) {
        // The id comes from itemCreditContainer, not from the clicked view argument, so the same
        // id is sent whichever view triggers the click.
        adapter.clickListener.onClick(viewHolder.itemCreditContainer.getId(), position, transaction);
    }
}
