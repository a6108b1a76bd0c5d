/*
 * Lists ZaltaRex items as cards showing volume, duration, description, payment text and amount,
 * with id -1 rows acting as shimmer placeholders. It mirrors PackageSortAdapter: addShimmers
 * builds placeholders and goes through addItems, clearData empties the shared list, and bind picks
 * the shimmer or detail branch per row. Taps are reported through OnItemSelectListener by
 * ZaltaRexClickListener; no selection state is kept here.
 */
package app.internet.packages.adapter;

import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.galdeto.passenger.R;

import app.ui.animation.ViewExtensions;

import cab.snapp.passenger.data.models.internet.ZaltaRex;

import java.util.ArrayList;
import java.util.List;

public class ZaltaRexAdapter extends RecyclerView.Adapter<ZaltaRexAdapter.ZaltaRexViewHolder> {
    /**
     * Public and shared with the click listener, which indexes it by adapter position.
     */
    public List<ZaltaRex> items = new ArrayList<>();
    public OnItemSelectListener listener;

    public ZaltaRexAdapter(OnItemSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public ZaltaRexViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ZaltaRexViewHolder(ViewExtensions.inflate(parent.getContext(), R.layout.row_internet_package_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ZaltaRexViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    /**
     * The parameter shadows the field, so this.items is the adapter's list and items is the batch
     * being added.
     */
    public void addItems(List<ZaltaRex> items) {
        if (this.items == null) {
            this.items = new ArrayList<>();
        }
        this.items.addAll(items);
        // The range starts at the old size: adding 4 items to 6 notifies positions 6 to 9.
        notifyItemRangeInserted(this.items.size() - items.size(), items.size());
    }

    public void addShimmers(int count) {
        List<ZaltaRex> packages = new ArrayList<>();
        // A count of zero or less builds an empty batch, so addItems notifies an empty range.
        for (int i = 0; i < count; i++) {
            // an id of -1 marks a shimmer placeholder
            ZaltaRex shimmerModel = new ZaltaRex();
            shimmerModel.setId(-1);
            packages.add(shimmerModel);
        }
        addItems(packages);
    }

    public void clearData() {
        if (items != null)
            items.clear();
        notifyDataSetChanged();
    }

    public interface OnItemSelectListener {
        void onItemSelect(Pair<ZaltaRex, Integer> data);
    }


    public class ZaltaRexViewHolder extends RecyclerView.ViewHolder {
        final ZaltaRexAdapter adapter;
        public View rootContainer;
        public View shimmerView;
        public ImageView shimmerImage;
        public TextView volumeText;
        public TextView amountText;
        public TextView descriptionText;
        public TextView taxText;
        public TextView durationText;

        public ZaltaRexViewHolder(View itemView) {
            super(itemView);
            // Kept for ZaltaRexClickListener, which only receives the holder.
            adapter = ZaltaRexAdapter.this;
            rootContainer = itemView.findViewById(R.id.rootContainer);
            shimmerView = itemView.findViewById(R.id.shimmer_view);
            shimmerImage = itemView.findViewById(R.id.shimmer_iv);
            volumeText = itemView.findViewById(R.id.tv_volume);
            amountText = itemView.findViewById(R.id.tv_amount);
            descriptionText = itemView.findViewById(R.id.tv_package_description);
            taxText = itemView.findViewById(R.id.tv_tax_description);
            durationText = itemView.findViewById(R.id.tv_duration);
            // The click is attached to the whole card container, which bind makes INVISIBLE for
            // shimmer rows.
            rootContainer.setOnClickListener(new ZaltaRexClickListener(this));
        }

        public void bind(ZaltaRex item) {
            // Only this branch sets the shimmer image; the detail branch leaves it as is but hides
            // the shimmer view.
            if (item.getId() == -1) {
                shimmerView.setVisibility(View.VISIBLE);
                rootContainer.setVisibility(View.INVISIBLE);
                shimmerImage.setImageResource(R.drawable.ic_package_shimmer);
            } else {
                shimmerView.setVisibility(View.INVISIBLE);
                rootContainer.setVisibility(View.VISIBLE);
                // Texts come already formatted from the model getters; the holder does no
                // formatting of its own.
                volumeText.setText(item.getComputedVolume());
                durationText.setText(item.getDisplayDuration());
                descriptionText.setText(item.getPackageDescription());
                taxText.setText(item.getPaymentDescription());
                amountText.setText(item.getFormattedAmount());
            }

        }
    }
}
