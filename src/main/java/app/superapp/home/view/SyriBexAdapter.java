/*
 * Shows the cards of one SyriBexItem section: while the section's state is 1 it shows two shimmer
 * placeholders, and otherwise one card per entry of its item list. All positions share one view
 * type, chosen from the state, and onCreateViewHolder turns it into a shimmer holder or a card
 * holder. A card holder fills its text views from the SyriBex fields and loads its images with
 * Picasso. It shows or hides optional views by null checks, setting them both ways because holders
 * are reused. Clicks on a card go to a SyriBexClickListener built with this adapter and the
 * holder.
 */
package app.superapp.home.view;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.galdeto.passenger.R;

import jp.wasabeef.picasso.transformations.RoundedCornersTransformation;

import app.syribex.model.SyriBex;
import app.syribex.model.SyriBexItem;

import app.ui.animation.ViewExtensions;

import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Adapter for the cards inside one SyriBexItem. It reads state and items live from the
 * section, so callers must notify it after changing either.
 */
public final class SyriBexAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final Companion Companion = new Companion();

    @NonNull
    public final HomeAdapter.HomeAdapterListener listener;
    public final SyriBexItem section;

    public SyriBexAdapter(SyriBexItem syriBexItem, @NonNull HomeAdapter.HomeAdapterListener onClickItem) {
        section = syriBexItem;
        listener = onClickItem;
    }

    @Override
    public int getItemCount() {
        // Example: state 1 gives 2 shimmer rows whatever the items hold; any other state gives
        // items.size(), or 0 when the list is null.
        return section.getState() == 1 ? 2 : (section.getItems() == null ? 0 : section.getItems().size());
    }

    @Override
    public int getItemViewType(int position) {
        // The position is not used: every row gets 1 while the state is 1, and 0 otherwise.
        return section.getState() != 1 ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        // Shimmer rows have nothing to bind. Type 0 holders are created as SyriBexViewHolder in
        // onCreateViewHolder, so the cast matches; a null list or null entry leaves the holder as
        // it was.
        if (viewType == 0) {
            List<SyriBex> listItems = section.getItems();
            if (listItems != null) {
                SyriBex item = listItems.get(position);
                if (item != null) {
                    ((SyriBexViewHolder) holder).bind(item);
                }
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // Any type other than 0 gets the shimmer layout.
        if (viewType == 0) {
            View view = ViewExtensions.inflate(
                    parent.getContext(),
                    R.layout.super_app_item_home_dynamic_card,
                    parent,
                    false
            );

            viewHolder = new SyriBexViewHolder(view);
        } else {
            View view = ViewExtensions.inflate(
                    parent.getContext(),
                    R.layout.super_app_item_home_dynamic_card_shimmer,
                    parent,
                    false
            );

            viewHolder = new ShimmerViewHolder(view);
        }

        return viewHolder;
    }

    public static final class Companion {
        private Companion() {
        }
    }

    /**
     * Inner, not static, so the constructor can pass SyriBexAdapter.this to the click listener.
     */
    public final class SyriBexViewHolder extends RecyclerView.ViewHolder {
        public static final int DEFAULT_TYPE = 0;

        /**
         * Each reference comes from findViewById and is null if the inflated layout lacks that id,
         * which is why bind checks each one.
         */
        public final AppCompatImageView addIconView;
        public final AppCompatTextView bottomEndTextView;
        public final AppCompatTextView bottomStartTextView;
        public final AppCompatImageView iconView;

        public final AppCompatImageView imageView;
        public final AppCompatTextView ratesView;
        public final AppCompatTextView subtitleView;

        public final AppCompatTextView titleView;

        public final AppCompatTextView topEndTextView;
        public final AppCompatImageView topStartIconView;
        public final AppCompatTextView topStartTextView;

        public SyriBexViewHolder(View view) {
            super(view);
            this.imageView = (AppCompatImageView) view.findViewById(R.id.iv_dynamic_card_image);
            this.iconView = (AppCompatImageView) view.findViewById(R.id.iv_dynamic_card_icon);
            this.titleView = (AppCompatTextView) view.findViewById(R.id.tv_dynamic_card_title);
            this.subtitleView = (AppCompatTextView) view.findViewById(R.id.tv_dynamic_card_subtitle);
            this.ratesView = (AppCompatTextView) view.findViewById(R.id.tv_dynamic_card_rates);
            this.topStartIconView = (AppCompatImageView) view.findViewById(R.id.iv_dynamic_card_top_start_icon);
            this.topStartTextView = (AppCompatTextView) view.findViewById(R.id.tv_dynamic_card_top_start_text);
            this.topEndTextView = (AppCompatTextView) view.findViewById(R.id.tv_dynamic_card_top_end_text);
            this.bottomStartTextView = (AppCompatTextView) view.findViewById(R.id.tv_dynamic_card_bottom_start_text);
            this.bottomEndTextView = (AppCompatTextView) view.findViewById(R.id.tv_dynamic_card_bottom_end_text);
            this.addIconView = (AppCompatImageView) view.findViewById(R.id.iv_dynamic_card_add_icon);
            view.setOnClickListener(new SyriBexClickListener(SyriBexAdapter.this, this));
        }

        /**
         * Optional views are made visible in one branch and gone in the other, so a reused holder
         * does not keep the previous card's visibility.
         */
        public final void bind(SyriBex syriBex) {
            if (titleView != null) {
                titleView.setText(syriBex.getTitle());
            }
            if (subtitleView != null) {
                subtitleView.setText(syriBex.getSubtitle());
            }
            if (ratesView != null) {
                // The rates text is hidden when there are no rates.
                ratesView.setVisibility(syriBex.getRates() != null ? View.VISIBLE : View.GONE);
                if (syriBex.getRates() != null) {
                    if (ratesView != null) {
                        ratesView.setText(syriBex.getRates());
                    }
                }
            }
            if (topStartTextView != null) {
                topStartTextView.setText(syriBex.getInfo1());
            }
            if (bottomStartTextView != null) {
                bottomStartTextView.setText(syriBex.getInfo3());
            }
            if (imageView != null) {
                // fit() sizes the image to the view's bounds and centerCrop() fills them, cropping
                // the overflow.
                Picasso.get().load(syriBex.getImage()).fit().centerCrop().into(imageView);
            }
            if (iconView != null) {
                // The placeholder drawable shows until the icon loads; corners are rounded with
                // the banners inner-radius dimension, cast from float to int, and a margin of 0.
                Picasso.get()
                        .load(syriBex.getIcon())
                        .placeholder(R.drawable.super_app_bg_home_dynamic_card_icon)
                        .fit()
                        .transform(new RoundedCornersTransformation((int) iconView.getResources().getDimension(R.dimen.super_app_banners_inner_radius), 0))
                        .into(iconView);
            }
            if (topStartIconView != null) {
                // This view is loaded from getTopRightIcon and is hidden when that value is null.
                if (syriBex.getTopRightIcon() != null) {
                    Picasso.get()
                            .load(syriBex.getTopRightIcon())
                            .fit()
                            .into(topStartIconView);

                    ViewExtensions.visible(topStartIconView);
                } else {
                    ViewExtensions.gone(topStartIconView);
                }
            }
            if (topEndTextView != null) {
                // Hidden when info2 is null.
                topEndTextView.setVisibility(syriBex.getInfo2() != null ? View.VISIBLE : View.GONE);
                if (syriBex.getInfo2() != null) {
                    if (topEndTextView != null) {
                        topEndTextView.setText(syriBex.getInfo2());
                    }
                }
            }
            // The bottom-end text and the add icon are handled only when the add icon view exists:
            // a non-null info4 shows the text and hides the icon, and a null one hides the text
            // and shows the icon.
            if (addIconView != null) {
                if (syriBex.getInfo4() != null) {
                    if (bottomEndTextView != null) {
                        bottomEndTextView.setText(syriBex.getInfo4());
                    }
                    if (bottomEndTextView != null) {
                        ViewExtensions.visible(bottomEndTextView);
                    }
                    ViewExtensions.gone(addIconView);
                    // Nothing follows this block, so the early return skips only the path that
                    // shows the add icon.
                    return;
                }
                if (bottomEndTextView != null) {
                    ViewExtensions.gone(bottomEndTextView);
                }
                ViewExtensions.visible(addIconView);
            }
        }
    }

    /**
     * Wraps the shimmer layout and binds no data.
     */
    public final class ShimmerViewHolder extends RecyclerView.ViewHolder {
        public ShimmerViewHolder(View view) {
            super(view);
        }
    }

}
