/*
 * Backs the voucher list, whose rows are placeholder shimmers, vouchers or a single empty-list
 * row. items holds VoucherResponse objects or Integer markers (1 for a shimmer, 3 for the empty
 * row). getItemViewType maps each entry to a view type, onCreateViewHolder picks the layout, and
 * onBindViewHolder fills voucher rows and no others. Each mutator clears the list and calls
 * notifyDataSetChanged, so the list is all shimmers, all vouchers, one empty row or nothing. A
 * copy tap goes through VoucherCopyClickListener to the VoucherCopyCallback.
 */
package app.voucher.center.ui;

import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.galdeto.passenger.R;

import app.superapp.badge.BadgeUtils;
import app.superapp.data.vouchers.VoucherResponse;

import app.ui.animation.ViewExtensions;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class VouchersAdapter extends RecyclerView.Adapter {
    /**
     * The Integer markers are compared by value in getItemViewType, so they must stay 1 and 3 to
     * match addShimmers and addEmptyListItem.
     */
    public final ArrayList<Object> items;
    public final VoucherCopyCallback listener;

    public VouchersAdapter(VoucherCopyCallback listener) {
        this.items = new ArrayList();
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    // 1: shimmer placeholder, 2: voucher, 3: empty list
    @Override
    public int getItemViewType(int position) {
        // Example: addShimmers(5) stores five Integer 1 values, each of type 1, and
        // addEmptyListItem stores an Integer 3, of type 3. Any other non-voucher value would also
        // fall to type 3.
        return (items != null) ? ((items.get(position) instanceof VoucherResponse) ? 2 : ((items.get(position).equals(1)) ? 1 : 3)) : 3;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Shimmer and empty rows are static layouts with nothing to bind.
        if (this.getItemViewType(position) == 2) {
            VoucherResponse voucherItem = (VoucherResponse) items.get(position);

            VoucherViewHolder voucherViewHolder = (VoucherViewHolder) holder;

            voucherViewHolder.title.setText(voucherItem.getBody());
            voucherViewHolder.code.setText(voucherItem.getPromotionCode());
            voucherViewHolder.timeToUse.setText(voucherItem.getTimeToUse());
            voucherViewHolder.ventureTitle.setText(voucherItem.getVentureTitle());
            // Both branches reset the icon's filter and alpha because holders are recycled.
            // Without the clear, an active voucher could keep the grey look of an inactive voucher
            // bound earlier.
            if (voucherItem.isActive()) {
                voucherViewHolder.icon.clearColorFilter();
                voucherViewHolder.icon.setImageAlpha(255);
            } else {
                // Inactive vouchers show a greyed-out, half-transparent icon
                ColorMatrix matrix = new ColorMatrix();
                // Saturation 0 turns the icon greyscale; an alpha of 128 out of 255 draws it about
                // half opaque.
                matrix.setSaturation(0);
                ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
                voucherViewHolder.icon.setColorFilter(filter);
                voucherViewHolder.icon.setImageAlpha(128);
            }

            // The filter and alpha are set on the ImageView rather than on a drawable, so they
            // still apply to the image Glide loads here.
            Glide.with(voucherViewHolder.itemView.getContext()).load(voucherItem.getVentureIcon()).into(voucherViewHolder.icon);

            // A voucher without a badge must hide the badge view, because the holder may have
            // shown one before.
            if (voucherItem.getBadge() != null) {
                voucherViewHolder.badge.setVisibility(View.VISIBLE);
                voucherViewHolder.badge.setText(voucherItem.getBadge().getText());
                // Color.parseColor accepts strings such as "#RRGGBB" or "#AARRGGBB" and throws
                // IllegalArgumentException on any string it cannot parse.
                voucherViewHolder.badge.setTextColor(Color.parseColor(voucherItem.getBadge().getTextColor()));
                voucherViewHolder.badge.setBackground(BadgeUtils.getBadgeBackground(voucherItem.getBadge().getBackgroundColor(), voucherViewHolder.itemView.getResources().getDimension(R.dimen.super_app_voucher_center_badge_corner_radius), 0));
            } else {
                voucherViewHolder.badge.setVisibility(View.GONE);
            }

            // A disabled copy button does not deliver clicks, so inactive vouchers cannot be
            // copied through it. Disabling the text views lets any disabled-state colors on them
            // take effect.
            voucherViewHolder.code.setEnabled(voucherItem.isActive());
            voucherViewHolder.copyButton.setEnabled(voucherItem.isActive());
            voucherViewHolder.title.setEnabled(voucherItem.isActive());
            voucherViewHolder.ventureTitle.setEnabled(voucherItem.isActive());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int itemType) {
        // Types 2 and 1 get their own layouts; every other type, 3 in practice, gets the
        // empty-list layout.
        if (itemType == 2) {
            View voucherView = ViewExtensions.inflate(parent.getContext(), R.layout.super_app_item_voucher_center, parent, false);
            return new VoucherViewHolder(voucherView);
        } else if (itemType == 1) {
            View shimmerView = ViewExtensions.inflate(parent.getContext(), R.layout.super_app_item_shimmer_voucher_center, parent, false);
            return new ShimmerViewHolder(shimmerView);
        } else {
            View emptyListView = ViewExtensions.inflate(parent.getContext(), R.layout.super_app_item_empty_list_voucher_center, parent, false);
            return new EmptyListViewHolder(emptyListView);
        }
    }

    /**
     * A number of 0 leaves the list empty.
     */
    public void addShimmers(int number) {
        items.clear();
        for (int i = 0; i < number; i++) {
            items.add(1);
        }
        notifyDataSetChanged();
    }

    public void removeShimmers() {
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * Replaces every row with a single empty-list marker.
     */
    public void addEmptyListItem() {
        items.clear();
        items.add(3);
        notifyDataSetChanged();
    }

    /**
     * Has the same effect as removeShimmers: it clears whatever kind of rows are present.
     */
    public void removeAllItems() {
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * Replaces every row with the given vouchers; an empty list leaves no rows, not the empty-list
     * row.
     */
    public void addItems(List<VoucherResponse> voucherResponseList) {
        items.clear();
        items.addAll(voucherResponseList);
        notifyDataSetChanged();
    }

    /**
     * Holder for a voucher row. Its child views are looked up once, at creation.
     */
    public class VoucherViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView title;
        public TextView code;
        public TextView copyButton;
        public TextView ventureTitle;
        public TextView timeToUse;
        public AppCompatTextView badge;

        public VoucherViewHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.voucher_venture_icon);
            ventureTitle = view.findViewById(R.id.voucher_venture_title);
            title = view.findViewById(R.id.voucher_title);
            code = view.findViewById(R.id.voucher_code);
            copyButton = view.findViewById(R.id.voucher_code_copy_btn);
            timeToUse = view.findViewById(R.id.voucher_time_to_user_description);
            badge = view.findViewById(R.id.voucher_badge);
            // Only the copy button is clickable, and its listener reads the position at click
            // time.
            copyButton.setOnClickListener(new VoucherCopyClickListener(this));
        }

        // The adapter that created this holder
        VouchersAdapter getOwnerAdapter() {
            return VouchersAdapter.this;
        }
    }

    public static class ShimmerViewHolder extends RecyclerView.ViewHolder {
        public ShimmerViewHolder(View view) {
            super(view);
        }
    }

    public static class EmptyListViewHolder extends RecyclerView.ViewHolder {
        public EmptyListViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Receives the promotion code of the voucher whose copy button was tapped.
     */
    public interface VoucherCopyCallback {
        void onCopy(String copiedText);
    }
}
