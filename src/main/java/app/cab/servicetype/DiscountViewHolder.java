/*
 * Holds the views of one discount card and fills them from a Discount. Title, content, code and
 * usable time are set only when present. The usable-time label gets the display divider and
 * RewardViewHolder's styling. Click handlers are then rebuilt for the bound discount.
 */
package app.cab.servicetype;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.galdeto.passenger.R;

import cab.tallano.passenger.data.models.Discount;

public class DiscountViewHolder extends RecyclerView.ViewHolder {

    public AppCompatTextView titleView;
    public AppCompatTextView moreInfoView;
    public AppCompatImageView giftView;
    public AppCompatTextView contentView;
    public AppCompatTextView codeView;
    public AppCompatTextView copyView;
    public AppCompatTextView usableTimeView;
    public static final int DEFAULT_VALUE = 0;

    public DiscountViewHolder(View itemView) {
        super(itemView);

        titleView = itemView.findViewById(R.id.item_discount_title_tv);
        moreInfoView = itemView.findViewById(R.id.item_discount_more_info_tv);
        giftView = itemView.findViewById(R.id.item_discount_gift_iv);
        codeView = itemView.findViewById(R.id.item_discount_code_tv);
        contentView = itemView.findViewById(R.id.item_discount_content_tv);
        copyView = itemView.findViewById(R.id.item_discount_copy_tv);
        usableTimeView = itemView.findViewById(R.id.item_discount_usable_time_tv);
    }

    /**
     * A null field leaves the view's current text in place, so on a recycled card it still shows
     * the previous discount's value.
     */
    public void bind(
            Discount item, Context context,
            RewardsAdapter.CopyClickListener copyClickListener,
            RewardsAdapter.MoreInfoClickListener moreInfoListener
    ) {
        if (item.getTitle() != null) {
            titleView.setText(item.getTitle());
        }

        if (item.getContent() != null) {
            contentView.setText(item.getContent());
        }

        if (item.getDiscountCode() != null) {
            codeView.setText(item.getDiscountCode());
        }

        // The backend divider is swapped for the display divider before styling, as on compound
        // cards.
        if (item.getTimeToUseLabel() != null) {
            String timeToUse = item.getTimeToUseLabel().replace(RewardsAdapter.BACKEND_TEXT_DIVIDER_CHARACTER, RewardsAdapter.VIEW_TEXT_DIVIDER);
            usableTimeView.setText(RewardViewHolder.getTimeToUseSpannable(context, timeToUse));
        }

        setActionsListener(item, copyClickListener, moreInfoListener);
    }


    /**
     * Called at the end of every bind. New handlers capture this discount, so taps report the item
     * now shown. The copy handler needs a code, while the more-info and gift handlers send the
     * whole discount.
     */
    public void setActionsListener(
            Discount discount,
            RewardsAdapter.CopyClickListener copyClickListener,
            RewardsAdapter.MoreInfoClickListener moreInfoClickListener
    ) {

        copyView.setOnClickListener(new DiscountCopyClickListener(copyClickListener, discount));
        moreInfoView.setOnClickListener(new DiscountMoreInfoClickListener(this, discount, moreInfoClickListener));
        giftView.setOnClickListener(new DiscountGiftClickListener(DiscountViewHolder.this, discount, moreInfoClickListener));
    }
}
