/*
 * Binds the home promotion card: a wallet line, an optional points line and a grid of up to four
 * promotion tiles. The constructor looks up all views once and wires five click listeners. Four of
 * them send onClickAddCredit to the shared home listener, and one sends onClickPointItem. bind
 * then works from the PromotionItem in three independent steps: wallet, points and promotions.
 * Each step sets its views' visibility in both branches, which matters because holders are
 * recycled. The grid reuses its PromotionAdapter while the item's list instance is unchanged.
 */
package app.ride.state.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.galdeto.passenger.R;

import app.deeplink.LocaleUtils;
import app.syribex.model.PromotionItem;
import app.syribex.model.ServicePresentation;
import app.superapp.home.view.HomeAdapter;
import app.superapp.home.view.PromotionAdapter;
import app.ui.animation.ViewExtensions;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

public final class PromotionSectionViewHolder extends RecyclerView.ViewHolder {
    /**
     * Used as a plain zero for padding and as the starting item count, not as an index.
     */
    public static final int DEFAULT_INDEX = 0;
    public ImageView addWalletIcon;
    public View divider;
    public TextView increaseWalletText;
    /**
     * The click listeners read this field when clicked, and it is handed to each new
     * PromotionAdapter.
     */
    public final HomeAdapter.HomeAdapterListener onClickItem;
    /**
     * Cached between binds; it stays null until the first bind with a non-empty list on an enabled
     * item.
     */
    public PromotionAdapter promotionAdapter;
    public RecyclerView promotionsRecycler;
    public View pointBackground;
    public Group pointGroup;
    public TextView pointsAmountText;
    public TextView pointsText;
    public TextView walletAmountText;
    public TextView walletCurrencyText;
    public TextView yourWalletText;

    public PromotionSectionViewHolder(View view, HomeAdapter.HomeAdapterListener homeAdapterListener) {
        super(view);
        this.onClickItem = homeAdapterListener;
        View findViewById = view.findViewById(R.id.recycler_view_promotions);
        Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.\u2026recycler_view_promotions)");
        this.promotionsRecycler = (RecyclerView) findViewById;
        View findViewById2 = view.findViewById(R.id.view_promotion_divider);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.view_promotion_divider)");
        this.divider = findViewById2;
        View findViewById3 = view.findViewById(R.id.tv_increase_wallet);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "itemView.findViewById(R.id.tv_increase_wallet)");
        this.increaseWalletText = (TextView) findViewById3;
        View findViewById4 = view.findViewById(R.id.tv_wallet_amount);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "itemView.findViewById(R.id.tv_wallet_amount)");
        this.walletAmountText = (TextView) findViewById4;
        View findViewById5 = view.findViewById(R.id.tv_wallet_currency);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "itemView.findViewById(R.id.tv_wallet_currency)");
        this.walletCurrencyText = (TextView) findViewById5;
        View findViewById6 = view.findViewById(R.id.ic_add_wallet);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "itemView.findViewById(R.id.ic_add_wallet)");
        this.addWalletIcon = (ImageView) findViewById6;
        View findViewById7 = view.findViewById(R.id.your_wallet);
        Intrinsics.checkNotNullExpressionValue(findViewById7, "itemView.findViewById(R.id.your_wallet)");
        this.yourWalletText = (TextView) findViewById7;
        View findViewById8 = view.findViewById(R.id.point_background);
        Intrinsics.checkNotNullExpressionValue(findViewById8, "itemView.findViewById(R.id.point_background)");
        this.pointBackground = findViewById8;
        View findViewById9 = view.findViewById(R.id.point_group);
        Intrinsics.checkNotNullExpressionValue(findViewById9, "itemView.findViewById(R.id.point_group)");
        this.pointGroup = (Group) findViewById9;
        View findViewById10 = view.findViewById(R.id.tv_points_amount);
        Intrinsics.checkNotNullExpressionValue(findViewById10, "itemView.findViewById(R.id.tv_points_amount)");
        this.pointsAmountText = (TextView) findViewById10;
        View findViewById11 = view.findViewById(R.id.tv_points);
        Intrinsics.checkNotNullExpressionValue(findViewById11, "itemView.findViewById(R.id.tv_points)");
        this.pointsText = (TextView) findViewById11;
        // Listeners are set once per holder rather than in bind.
        this.pointBackground.setOnClickListener(new PointClickListener(this));
        this.increaseWalletText.setOnClickListener(new WalletTitleClickListener(this));
        this.walletAmountText.setOnClickListener(new WalletAmountClickListener(this));
        this.walletCurrencyText.setOnClickListener(new WalletCurrencyClickListener(this));
        this.addWalletIcon.setOnClickListener(new WalletIconClickListener(this));
    }

    public final void bind(PromotionItem promotionItem) {
        Intrinsics.checkNotNullParameter(promotionItem, "promotionItem");
        // With a null amount, the amount and currency are hidden and the prompt text takes their
        // place.
        if (promotionItem.getWalletAmount() != null) {
            this.walletAmountText.setText(promotionItem.getWalletAmount());
            ViewExtensions.visible(this.walletAmountText);
            ViewExtensions.visible(this.walletCurrencyText);
            ViewExtensions.gone(this.increaseWalletText);
        } else {
            ViewExtensions.gone(this.walletAmountText);
            ViewExtensions.gone(this.walletCurrencyText);
            ViewExtensions.visible(this.increaseWalletText);
        }
        // Points show only when loyalty is enabled and a point value exists. If either is missing,
        // the plain wallet title is shown instead of the points group.
        if (promotionItem.isLoyaltyEnabled() && promotionItem.getPoint() != null) {
            ViewExtensions.gone(this.yourWalletText);
            ViewExtensions.visible(this.pointGroup);
            this.pointsAmountText.setText(promotionItem.getPoint());
            // Only in left-to-right layouts do both point texts get a tiny top padding.
            // pointsAmountText also has its start, end and bottom padding set to zero, while
            // pointsText keeps its start and end. In right-to-left layouts the padding is left as
            // it was.
            if (!LocaleUtils.isCurrentLocalRtl()) {
                int dimensionFromView = (int) this.itemView.getResources().getDimension( R.dimen.padding_tiny);
                this.pointsAmountText.setPaddingRelative(DEFAULT_INDEX, dimensionFromView, DEFAULT_INDEX, DEFAULT_INDEX);
                this.pointsText.setPaddingRelative(this.pointsText.getPaddingStart(), dimensionFromView, this.pointsText.getPaddingEnd(), DEFAULT_INDEX);
            }
        } else {
            ViewExtensions.visible(this.yourWalletText);
            ViewExtensions.gone(this.pointGroup);
        }
        // A null list counts as empty, so the grid is shown only for a non-empty list on an
        // enabled item.
        if (!(promotionItem.getItems() == null ? true : promotionItem.getItems().isEmpty()) && promotionItem.getEnabled()) {
            ViewExtensions.visible(this.divider);
            List<ServicePresentation> items = promotionItem.getItems();
            int itemCount = DEFAULT_INDEX;
            if (items != null) {
                itemCount = items.size();
            }
            // The span count is the item count capped at 4, matching PromotionAdapter's four-item
            // cap. For example, 2 items give 2 columns, and 7 items give 4 columns in a single
            // row. The non-empty check above keeps the span count at least 1.
            this.promotionsRecycler.setLayoutManager(new GridLayoutManager(this.itemView.getContext(), RangesKt.coerceAtMost(4, itemCount)));
            // With no item animator, rebinding or swapping the adapter updates cells without
            // change animations.
            this.promotionsRecycler.setItemAnimator(null);
            // The adapter is created on the first bind and on a bind with another list, and
            // reattached on later binds of the same list.
            if (this.promotionAdapter == null || this.promotionAdapter.items != promotionItem.getItems()) {
                // Lists are compared by reference, so an equal but newly built list still gets a
                // new adapter.
                List<ServicePresentation> items2 = promotionItem.getItems();
                // The branch condition already showed that the list is non-null, so this assertion
                // passes.
                Intrinsics.checkNotNull(items2);
                this.promotionAdapter = new PromotionAdapter(items2, this.onClickItem);
            }
            this.promotionsRecycler.setAdapter(this.promotionAdapter);
            return;
        }
        // INVISIBLE keeps the divider's space in the layout, unlike GONE.
        ViewExtensions.invisible(this.divider);
    }
}
