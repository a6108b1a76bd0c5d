/*
 * Binds one reward row of the rewards list: texts, a coloured done-ride label, a time-to-use
 * label, reached or unreached icons, a progress bar and three click listeners. Views are looked up
 * once in the constructor and reused for every reward the recycled holder shows. Backend labels
 * use "#" as a divider, which bind swaps for a spaced bar before any styling is applied.
 */
package app.cab.servicetype;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.galdeto.passenger.R;

import app.deeplink.LocaleUtils;

import cab.tallano.passenger.data.models.Reward;
import cab.snapp.snappuikit_old.TallanoHorizontalProgressBar;

public class RewardViewHolder extends RecyclerView.ViewHolder {

    public static final int DEFAULT_PROGRESS = 0;

    public AppCompatTextView titleTv;

    public TallanoHorizontalProgressBar progressBar;

    public AppCompatTextView doneRideNumberTv;

    public AppCompatImageView checkIcon;

    public AppCompatTextView moreInfoTv;

    public AppCompatImageView giftIcon;

    public AppCompatTextView descTv;

    public AppCompatTextView codeTv;

    public AppCompatTextView copyTv;

    public AppCompatImageView scratchIcon;

    public AppCompatTextView usableTimeTv;

    public RewardViewHolder(View view) {
        super(view);
        titleTv = view.findViewById(R.id.item_reward_ride_number_to_get_reward_tv);
        progressBar = view.findViewById(R.id.get_reward_progress);
        doneRideNumberTv = view.findViewById(R.id.item_reward_done_ride_number_tv);
        checkIcon = view.findViewById(R.id.item_reward_check_icon_iv);
        moreInfoTv = view.findViewById(R.id.item_reward_more_info_tv);
        giftIcon = view.findViewById(R.id.item_reward_gift_iv);
        descTv = view.findViewById(R.id.item_reward_desc_tv);
        codeTv = view.findViewById(R.id.item_reward_code_tv);
        copyTv = view.findViewById(R.id.item_reward_copy_tv);
        scratchIcon = view.findViewById(R.id.item_reward_scratch);
        usableTimeTv = view.findViewById(R.id.item_reward_usable_time_tv);
    }

    /**
     * The first "|", if any, turns grey; text without one is left unstyled. For example, "a#b"
     * becomes "a  | b", and the bar at index 3 turns grey.
     */
    public static SpannableString getTimeToUseSpannable(Context context, String timetouse) {
        int index = timetouse.indexOf("|");
        SpannableString spannable = new SpannableString(timetouse);
        if (index >= 0) {
            spannable.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.platin_gray)), index, index + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    /**
     * Each text is set from its value, and a null value clears the text, so a recycled holder
     * does not keep the previous reward's text.
     */
    public void bind(final Reward reward, Context context, RewardsAdapter.CopyClickListener copyClickAction, RewardsAdapter.MoreInfoClickListener listener) {

        if (reward.getTitle() != null) {
            titleTv.setText(reward.getTitle());
        } else {
            titleTv.setText(null);
        }
        if (reward.getTimeToTargetLabel() != null) {
            // Turns each "#" into "  | ", so "3#of 5 rides" becomes "3  | of 5 rides" with the bar
            // at index 3.
            String value = reward.getTimeToTargetLabel().replace(RewardsAdapter.BACKEND_TEXT_DIVIDER_CHARACTER, RewardsAdapter.VIEW_TEXT_DIVIDER);
            int index = value.indexOf("|");
            SpannableString spannable = new SpannableString(value);
            // Only the first bar is greyed, as in getTimeToUseSpannable.
            if (index >= 0) {
                spannable.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.platin_gray)), index, index + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // The first character, here the leading "3", takes the done-ride colour; this span is
            // added whether or not a bar was found.
            spannable.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.reward_done_ride_num_color)), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            doneRideNumberTv.setText(spannable);
        } else {
            doneRideNumberTv.setText(null);
        }
        if (reward.getRewardCode() != null) {
            codeTv.setText(reward.getRewardCode());
        } else {
            codeTv.setText(null);
        }
        if (reward.getContent() != null) {
            String content = reward.getContent();
            descTv.setText(LocaleUtils.changeNumbersBasedOnCurrentLocale(content));
        } else {
            descTv.setText(null);
        }
        if (reward.getTimeToUseLabel() != null) {
            String value = reward.getTimeToUseLabel().replace(RewardsAdapter.BACKEND_TEXT_DIVIDER_CHARACTER, RewardsAdapter.VIEW_TEXT_DIVIDER);
            // The time-to-use label gets the same divider swap, but greying is left to
            // getTimeToUseSpannable and no first-character colour is applied.
            usableTimeTv.setText(getTimeToUseSpannable(context, value));
        } else {
            usableTimeTv.setText(null);
        }
        // A reached reward shows the check icon and its code with the copy action; otherwise the
        // scratch icon replaces them and the code and copy views are hidden. Both branches set all
        // four views, so a recycled holder never keeps the previous reward's state.
        if (reward.isReached()) {
            checkIcon.setVisibility(View.VISIBLE);
            scratchIcon.setVisibility(View.GONE);
            codeTv.setVisibility(View.VISIBLE);
            copyTv.setVisibility(View.VISIBLE);

        } else {
            checkIcon.setVisibility(View.GONE);
            scratchIcon.setVisibility(View.VISIBLE);
            codeTv.setVisibility(View.GONE);
            copyTv.setVisibility(View.GONE);
        }
        int mProgress = reward.getProgress();
        int mTarget = reward.getTarget();
        // A zero target skips the division, and the bar is reset to the default progress. The
        // percentage uses integer maths: 3 of 7 gives 42. Progress above target gives more than
        // 100.
        if (mTarget != 0) {
            if (mTarget == mProgress)
                progressBar.setProgress(100);
            else
                progressBar.setProgress(mProgress * 100 / mTarget);
        } else {
            progressBar.setProgress(DEFAULT_PROGRESS);
        }
        // Listeners are created on each bind so each one captures the reward shown now rather than
        // one bound earlier.
        copyTv.setOnClickListener(new RewardCopyClickListener(copyClickAction, reward));
        moreInfoTv.setOnClickListener(new RewardMoreInfoClickListener(this, reward, listener));
        // The gift icon reports the reward through the more-info listener as REWARD_TYPE, the same
        // listener the more-info text receives.
        giftIcon.setOnClickListener(new RewardClickListener(this, reward, listener));
    }
}
