/*
 * Backs a RecyclerView of voucher categories that first shows placeholder shimmer rows and later
 * the real categories, with one row highlighted as selected. items holds either VoucherCategory
 * objects or -1 markers from addShimmers, and getItemViewType turns each entry into the view type
 * that onCreateViewHolder and onBindViewHolder act on. A tap on a category row goes through
 * VoucherCategoryClickListener to the CategorySelectCallback, but only while selectable is true.
 * setSelectedItem then rebinds the old and new rows and scrolls to the new one.
 */
package app.voucher.center.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.galdeto.passenger.R;

import app.superapp.data.vouchers.VoucherCategory;

import app.ui.animation.ViewExtensions;
import app.ui.animation.ViewResourcesKt;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class CategoriesAdapter extends RecyclerView.Adapter {
    /**
     * Holds VoucherCategory entries or Integer -1 shimmer markers. addShimmers, removeShimmers and
     * addItems each clear it before refilling, so the two kinds never mix.
     */
    public final ArrayList<Object> items = new ArrayList();
    public final CategorySelectCallback listener;

    /**
     * Index of the highlighted row, starting at the first row. It is not reset when items are
     * replaced, so a new list keeps the old index.
     */
    public int selectedPosition = 0;
    /**
     * Read by VoucherCategoryClickListener, which ignores taps while this is false. It starts
     * false, and setSelectable is its only setter here.
     */
    public boolean selectable;

    /**
     * Set in onAttachedToRecyclerView. setSelectedItem scrolls through it, so the selection must
     * only change after the adapter is attached.
     */
    public RecyclerView recyclerView;

    public CategoriesAdapter(CategorySelectCallback listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    // 1: shimmer placeholder, 2: category
    @Override
    public int getItemViewType(int position) {
        // Example: after addShimmers(3) each item is the Integer -1, so the type is 1; after
        // addItems each item is a VoucherCategory, so the type is 2.
        return (items != null) ? ((items.get(position) instanceof VoucherCategory) ? 2 : 1) : 1;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Shimmer rows (type 1) have nothing to bind.
        if (getItemViewType(position) == 2) {
            CategoriesAdapter.CategoryViewHolder targetHolder = (CategoriesAdapter.CategoryViewHolder) holder;
            VoucherCategory voucherCategory = (VoucherCategory) items.get(position);

            String iconUrl;
            int titleColor;

            // Uses the holder's current adapter position. The selected row gets a black title and
            // the selected icon URL; every other row gets the deselected color and icon.
            if (targetHolder.getAdapterPosition() == selectedPosition) {
                titleColor = ViewResourcesKt.getColor(targetHolder.itemView, R.color.black);
                iconUrl = voucherCategory.getSelectedIcon();
            } else {
                titleColor = ViewResourcesKt.getColor(targetHolder.itemView, R.color.super_app_voucher_deselected_category_color);
                iconUrl = voucherCategory.getDeselectedIcon();
            }

            // Marks the item view selected so that state-based drawables on it can follow the
            // highlight.
            targetHolder.itemView.setSelected(targetHolder.getAdapterPosition() == selectedPosition);
            // Both branches set the title margin because holders are recycled. A row that had an
            // icon must lose the small margin when it is rebound to a category without one, and
            // the reverse.
            if (iconUrl != null) {
                ViewExtensions.visible(targetHolder.icon);
                ((ConstraintLayout.LayoutParams) targetHolder.title.getLayoutParams()).setMarginStart((int) targetHolder.title.getResources().getDimension(R.dimen.margin_very_small));
                Glide.with(targetHolder.itemView.getContext()).load(iconUrl).into(targetHolder.icon);
            } else {
                ViewExtensions.gone(targetHolder.icon);
                ((ConstraintLayout.LayoutParams) targetHolder.title.getLayoutParams()).setMarginStart((int) targetHolder.title.getResources().getDimension(R.dimen.margin_medium_low));
            }
            targetHolder.title.setTextColor(titleColor);
            targetHolder.title.setText(voucherCategory.getTitle());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int itemType) {
        // Any type other than 1 gets a category holder; getItemViewType only yields 1 or 2.
        if (itemType == 1) {
            View shimmerView = ViewExtensions.inflate(parent.getContext(), R.layout.super_app_item_shimmer_voucher_category, parent, false);
            return new CategoryShimmerViewHolder(shimmerView);
        } else {
            View voucherCategoryView = ViewExtensions.inflate(parent.getContext(), R.layout.super_app_item_voucher_category, parent, false);
            return new CategoryViewHolder(voucherCategoryView);
        }
    }

    /**
     * Replaces whatever is shown with number placeholder rows; a number of 0 leaves the list
     * empty.
     */
    public void addShimmers(int number) {
        items.clear();
        for (int i = 0; i < number; i++) {
            items.add(-1);
        }
        notifyDataSetChanged();
    }

    public void removeShimmers() {
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * Example: moving from 0 to 2 rebinds row 0 as deselected and row 2 as selected, then
     * smooth-scrolls to row 2. Selecting the row that is already selected just rebinds it twice.
     */
    public void setSelectedItem(int position) {
        int prevPosition = selectedPosition;
        selectedPosition = position;

        notifyItemChanged(prevPosition);
        notifyItemChanged(selectedPosition);

        recyclerView.smoothScrollToPosition(selectedPosition);
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    /**
     * Copies the given categories into the adapter's own ArrayList, so later changes to the
     * caller's list are not seen until addItems runs again.
     */
    public void addItems(List<VoucherCategory> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView title;

        public CategoryViewHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.item_voucher_category_icon);
            title = view.findViewById(R.id.item_voucher_category_title);
            ViewCompat.setElevation(view, view.getResources().getDimension(R.dimen.super_app_voucher_center_category_elevation));
            // The listener keeps the holder, not a position, and reads the position at click time,
            // so it stays correct after the holder is recycled.
            view.setOnClickListener(new VoucherCategoryClickListener(this));
        }

        // The adapter that created this holder
        CategoriesAdapter getOwnerAdapter() {
            return CategoriesAdapter.this;
        }
    }

    /**
     * Placeholder holder with nothing to bind.
     */
    public static class CategoryShimmerViewHolder extends RecyclerView.ViewHolder {
        public CategoryShimmerViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Receives category taps, with the category id and the row's adapter position.
     */
    public interface CategorySelectCallback {
        void onSelect(long id, int position);
    }
}
