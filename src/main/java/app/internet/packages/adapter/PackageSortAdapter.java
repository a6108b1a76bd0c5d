/*
 * Lists package sort options as buttons in a RecyclerView, where rows with id -1 are placeholders
 * that show a shimmer view instead of a title. Placeholders and real items share one list, so
 * swapping shimmers for data means clearData followed by addItems. Selection state lives on each
 * PackageSort, and taps are handled by PackageSortClickListener, which reaches this adapter's list
 * and listener through the holder.
 */
package app.internet.packages.adapter;

import android.content.Context;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.galdeto.passenger.R;

import app.deeplink.TypefaceCache;

import app.ui.animation.ViewExtensions;

import cab.snapp.passenger.data.models.internet.PackageSort;

import java.util.ArrayList;
import java.util.List;

public class PackageSortAdapter extends RecyclerView.Adapter<PackageSortAdapter.PackageSortViewHolder> {

    /**
     * Starts empty and is public; the null checks below only matter if a caller assigns null to
     * it.
     */
    public List<PackageSort> sortItems = new ArrayList<>();
    public OnSortSelectListener listener;
    /**
     * Used in bind to resolve the colors and typefaces for selected and unselected titles.
     */
    public Context context;

    public PackageSortAdapter(Context context, OnSortSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public PackageSortViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PackageSortViewHolder(ViewExtensions.inflate(parent.getContext(), R.layout.row_internet_package_sort_item, parent, false));
    }

    @Override
    public void onBindViewHolder(PackageSortViewHolder holder, int position) {
        holder.bind(sortItems.get(position));
    }

    @Override
    public int getItemCount() {
        return sortItems != null ? sortItems.size() : 0;
    }

    public void addItems(List<PackageSort> items) {
        if (sortItems == null) {
            sortItems = new ArrayList<>();
        }
        sortItems.addAll(items);
        // The inserted range starts at the old size: with 3 items and 2 added, size becomes 5 and
        // positions 3 and 4 are notified.
        notifyItemRangeInserted(sortItems.size() - items.size(), items.size());
    }

    public void addShimmers(int count) {
        List<PackageSort> packages = new ArrayList<>();
        // A count of zero or less builds an empty batch, so addItems notifies an empty range.
        for (int i = 0; i < count; i++) {
            // an id of -1 marks a shimmer placeholder
            PackageSort shimmerModel = new PackageSort();
            shimmerModel.setId(-1);
            packages.add(shimmerModel);
        }
        addItems(packages);
    }

    public void clearData() {
        if (sortItems != null)
            sortItems.clear();
        // A full refresh is used because after clear the old size is no longer known for a range
        // removal.
        notifyDataSetChanged();
    }

    public interface OnSortSelectListener {
        void onItemSelect(Pair<PackageSort, Integer> data);
    }

    public class PackageSortViewHolder extends RecyclerView.ViewHolder {
        final PackageSortAdapter adapter;
        public View shimmerView;
        public Button titleButton;

        public PackageSortViewHolder(View itemView) {
            super(itemView);
            // Kept so the click listener, which only receives the holder, can reach the list and
            // the listener.
            adapter = PackageSortAdapter.this;
            shimmerView = itemView.findViewById(R.id.shimmer_view);
            ImageView shimmerImage = itemView.findViewById(R.id.shimmer_iv);
            titleButton = itemView.findViewById(R.id.tv_title);
            // The listener reads the adapter position at click time, so a recycled holder still
            // reports the row it currently shows.
            titleButton.setOnClickListener(new PackageSortClickListener(this));

        }

        public void bind(PackageSort item) {
            // Shimmer rows hide the button with INVISIBLE rather than GONE, so the title keeps its
            // space in the layout.
            if (item.getId() == -1) {
                shimmerView.setVisibility(View.VISIBLE);
                titleButton.setVisibility(View.INVISIBLE);

            } else {
                shimmerView.setVisibility(View.INVISIBLE);
                titleButton.setVisibility(View.VISIBLE);
                titleButton.setText(item.getDisplayName());
                // Both branches set selected state, color and typeface, because a recycled holder
                // may still carry the styling of a previous item.
                if (item.isSelected()) {
                    titleButton.setSelected(true);
                    titleButton.setTextColor(ContextCompat.getColor(context, R.color.white));
                    titleButton.setTypeface(TypefaceCache.getMediumTypeface(context));

                } else {
                    titleButton.setSelected(false);
                    titleButton.setTextColor(ContextCompat.getColor(context, R.color.gray_light));
                    titleButton.setTypeface(TypefaceCache.getLightTypeface(context));
                }
            }

        }
    }
}
