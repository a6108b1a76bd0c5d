/*
 * Fills a RecyclerView with itemCount copies of one inflated layout. No data is bound to any row,
 * so every row looks the same. Both values are public and come from the constructor.
 */
package app.bill.history;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Adapter that shows the given layout a fixed number of times.
 */
public class BillPaymentHistoryAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public int layoutId;
    /**
     * Read by getItemCount on each layout pass. Changing it after attaching does not refresh the
     * list, because nothing here calls a notify method.
     */
    public int itemCount;

    public BillPaymentHistoryAdapter2(int layoutId, int itemCount) {
        this.layoutId = layoutId;
        this.itemCount = itemCount;
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. The parent is still
        // passed so the layout's params are resolved against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {//do nothing
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }
}
