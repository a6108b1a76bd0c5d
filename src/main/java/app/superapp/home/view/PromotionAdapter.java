/*
 * Adapts a list of service presentations to promotion tiles for the home promotion grid, showing
 * at most the first four. Each tile holder finds its views once and gives clicks to
 * PromotionClickListener along with the adapter and itself. bind reads the holder's own item from
 * the adapter's list by adapter position. It then fills the icon, the title and a badge that is
 * either an untexted coloured view or a text label. The list and the listener are fixed at
 * construction.
 */
package app.superapp.home.view;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.galdeto.passenger.R;

import app.superapp.badge.BadgeUtils;
import app.syribex.model.Badge;
import app.syribex.model.ServicePresentation;
import app.ui.animation.ViewExtensions;

import com.squareup.picasso.Picasso;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

public final class PromotionAdapter extends RecyclerView.Adapter<PromotionAdapter.PromotionItemViewHolder> {
    /**
     * Cap on shown tiles, so items past the fourth are never bound. PromotionSectionViewHolder
     * caps its grid columns at the same 4.
     */
    public static final int MAX_LENGTH = 4;
    public static final Companion Companion = new Companion(null);
    /**
     * PromotionSectionViewHolder compares this reference to decide whether to reuse the adapter on
     * its next bind.
     */
    public final List<ServicePresentation> items;
    public final HomeAdapter.HomeAdapterListener onClickItem;

    public PromotionAdapter(List<ServicePresentation> items, HomeAdapter.HomeAdapterListener onClickItem) {
        Intrinsics.checkNotNullParameter(items, "items");
        Intrinsics.checkNotNullParameter(onClickItem, "onClickItem");
        this.items = items;
        this.onClickItem = onClickItem;
    }

    @Override
    public int getItemCount() {
        // Example: 6 items report 4, 3 items report 3, and an empty list reports 0.
        return RangesKt.coerceAtMost(items.size(), MAX_LENGTH);
    }

    @Override
    public void onBindViewHolder(PromotionItemViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The position argument is not passed on; the holder looks up its own item.
        holder.bind();
    }

    @Override
    public PromotionItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        final Context context = parent.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "parent.context");
        // Inflated with attachToRoot false because RecyclerView adds the item view to the parent
        // itself.
        View view = ViewExtensions.inflate(context, R.layout.super_app_item_home_promotion, parent, false);
        return new PromotionItemViewHolder(view);
    }

    /**
     * Holds no members. The public constructor takes an unused marker and delegates to the private
     * one.
     */
    public static final class Companion {
        private Companion() {
            super();
        }
        
        public Companion(final DefaultConstructorMarker marker) {
            this();
        }
    }

    public final class PromotionItemViewHolder extends RecyclerView.ViewHolder {
        public static final int DEFAULT_INDEX = 0;
        public ImageView iconView;
        public TextView titleView;
        public TextView badgeTextView;
        public View badgeView;
        
        public PromotionItemViewHolder(final View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter((Object)itemView, "itemView");
            final View findViewById = itemView.findViewById(R.id.promotion_iv);
            Intrinsics.checkNotNullExpressionValue((Object)findViewById, "itemView.findViewById(R.id.promotion_iv)");
            this.iconView = (ImageView)findViewById;
            final View findViewById2 = itemView.findViewById(R.id.promotion_tv);
            Intrinsics.checkNotNullExpressionValue((Object)findViewById2, "itemView.findViewById(R.id.promotion_tv)");
            this.titleView = (TextView)findViewById2;
            final View findViewById3 = itemView.findViewById(R.id.badge_tv);
            Intrinsics.checkNotNullExpressionValue((Object)findViewById3, "itemView.findViewById(R.id.badge_tv)");
            this.badgeTextView = (TextView)findViewById3;
            final View findViewById4 = itemView.findViewById(R.id.badge_view);
            Intrinsics.checkNotNullExpressionValue((Object)findViewById4, "itemView.findViewById(R.id.badge_view)");
            this.badgeView = findViewById4;
            // Wired once per holder, not per bind. The listener receives both the adapter and this
            // holder.
            itemView.setOnClickListener(new PromotionClickListener(PromotionAdapter.this, this));
        }
        
        public final void bind() {
            // The item is looked up by getAdapterPosition instead of being passed in, so the list
            // must hold an item at that position.
            final ServicePresentation servicePresentation = PromotionAdapter.this.items.get(this.getAdapterPosition());
            // Picasso shows the placeholder until the icon loads. fit() waits until iconView is
            // measured and resizes the image to its bounds.
            Picasso.get().load(servicePresentation.getIcon()).placeholder(R.drawable.super_app_home_service_placeholder).fit().into(this.iconView);
            this.titleView.setText((CharSequence)servicePresentation.getTitle());
            // A missing badge hides both badge views, so a recycled holder shows no badge left
            // from its previous item.
            if (servicePresentation.getBadge() == null) {
                ViewExtensions.gone(this.badgeView);
                ViewExtensions.gone(this.badgeTextView);
            }
            else {
                final Badge badge = servicePresentation.getBadge();
                Intrinsics.checkNotNull((Object)badge);
                // Type 2 shows only the untexted badge view with the badge's background colour.
                // Every other type shows the text badge with its text, text colour and background.
                if (badge.getType() == 2) {
                    ViewExtensions.visible(this.badgeView);
                    final View badgeView = this.badgeView;
                    final Context context = this.itemView.getContext();
                    final Badge badge2 = servicePresentation.getBadge();
                    Intrinsics.checkNotNull((Object)badge2);
                    badgeView.setBackground(BadgeUtils.getBadgeBackground(context, badge2.getBackgroundColor()));
                    ViewExtensions.gone(this.badgeTextView);
                }
                else {
                    ViewExtensions.gone(this.badgeView);
                    ViewExtensions.visible(this.badgeTextView);
                    final TextView badgeTextView = this.badgeTextView;
                    final Badge badge3 = servicePresentation.getBadge();
                    Intrinsics.checkNotNull((Object)badge3);
                    badgeTextView.setText((CharSequence)badge3.getText());
                    final TextView badgeTextView2 = this.badgeTextView;
                    final Badge badge4 = servicePresentation.getBadge();
                    Intrinsics.checkNotNull((Object)badge4);
                    // Color.parseColor throws IllegalArgumentException for a colour string it
                    // cannot parse, which ends this bind at this point.
                    badgeTextView2.setTextColor(Color.parseColor(badge4.getTextColor()));
                    final TextView badgeTextView3 = this.badgeTextView;
                    final Context context = this.itemView.getContext();
                    final Badge badge5 = servicePresentation.getBadge();
                    Intrinsics.checkNotNull((Object)badge5);
                    badgeTextView3.setBackground(BadgeUtils.getBadgeBackground(context, badge5.getBackgroundColor()));
                }
            }
        }
    }
}
