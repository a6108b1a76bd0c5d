package app.cab.servicetype;

import android.view.View;

import cab.tallano.passenger.data.models.Reward;

/** Copy button of a reward row: hands the reward's code on as a reward. */
public final class RewardCopyClickListener implements View.OnClickListener {
    public final RewardsAdapter.CopyClickListener listener;
    public final Reward reward;

    public RewardCopyClickListener(RewardsAdapter.CopyClickListener listener, Reward reward) {
        this.listener = listener;
        this.reward = reward;
    }

    @Override
    public void onClick(View v) {
        if (listener != null && reward.getRewardCode() != null) {
            listener.onClick(reward.getRewardCode(), RewardsAdapter.REWARD_TYPE);
        }
    }
}
