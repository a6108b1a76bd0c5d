/*
 * Shows internet package rows in a RecyclerView, with a loading mode that swaps the real list for
 * shimmer placeholders. The loading flag drives getItemCount and the view type, and so decides
 * which holder onCreateViewHolder builds and how onBindViewHolder fills it. submitList always
 * leaves loading mode, and setLoading depends on that order of steps. Each package row holder gets
 * its own ItemClickForwarder, which reaches the listener set through setOnItemSelectClick.
 */
package app.passenger.fintech.internet.packages.list.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.galdeto.passenger.R;
import app.base.injection.viewholder.ZaltaRexViewHolder;
import app.base.injection.viewholder.ShimmerViewHolder;

import cab.snapp.passenger.data.models.internet.ZaltaRex;

import java.util.List;

public class ZaltaRexAdapter extends ListAdapter<ZaltaRex, RecyclerView.ViewHolder> {
    /**
     * Two entries count as the same package when their ids match, and that row is redrawn only
     * when equals reports a change.
     */
    public static final DiffUtil.ItemCallback<ZaltaRex> DIFF_CALLBACK = new DiffUtil.ItemCallback<ZaltaRex>() {
        @Override
        public boolean areItemsTheSame(ZaltaRex oldItem, ZaltaRex newItem) {
            return oldItem.getId() == newItem.getId();
        }

        @Override
        public boolean areContentsTheSame(ZaltaRex oldItem, ZaltaRex newItem) {
            return oldItem.equals(newItem);
        }
    };
    public OnItemClickListener listener;
    /**
     * Starts true, so a new adapter shows placeholders until the first submitList call.
     */
    public boolean loading = true;

    public ZaltaRexAdapter() {
        super(DIFF_CALLBACK);
    }

    @Override
    public int getItemCount() {
        // While loading, five placeholder rows are reported, whatever list is held.
        return loading ? 5 : super.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        // View types are the layout resource ids themselves, which onCreateViewHolder and
        // onBindViewHolder switch on.
        if (loading) {
            return R.layout.item_internet_package_shimmer;
        } else {
            return R.layout.row_internet_package_item;
        }
    }

    public void setLoading(boolean loading) {
        // submitList(null) clears the list and also sets loading to false, so the flag must be
        // assigned after it; setLoading(true) therefore ends with an empty list and five shimmer
        // rows.
        submitList(null);
        this.loading = loading;
        notifyDataSetChanged();
    }

    @Override
    public void submitList(List<ZaltaRex> list) {
        // Leaving loading mode before handing the list to ListAdapter moves getItemCount from 5 to
        // the real size, and notifyDataSetChanged redraws the rows that were placeholders.
        loading = false;
        notifyDataSetChanged();
        super.submitList(list);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case R.layout.row_internet_package_item:
                ((ZaltaRexViewHolder) holder).bind(getCurrentList().get(position));
                break;
            case R.layout.item_internet_package_shimmer:
                ((ShimmerViewHolder) holder).bind();
                break;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case R.layout.row_internet_package_item:
                return ZaltaRexViewHolder.from(parent, new ItemClickForwarder(this));

            case R.layout.item_internet_package_shimmer:
                return ShimmerViewHolder.from(parent);
        }
        // Reached only for a view type other than the two layout ids above.
        throw new IllegalArgumentException("Cannot find layout for viewType= " + viewType);
    }

    public void setOnItemSelectClick(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClicked(ZaltaRex item, int position);
    }
}
