/*
 * Click handler for a reward row's more-info control: it passes the bound reward and the reward
 * type to the adapter's MoreInfoClickListener, and does nothing when no listener is set.
 */
package app.cab.servicetype;

import android.view.View;

import cab.tallano.passenger.data.models.Reward;

/** "More info" of a reward row: hands the reward on to open its details. */
public final class RewardMoreInfoClickListener implements View.OnClickListener {
    public final RewardViewHolder holder;
    public final Reward reward;
    public final RewardsAdapter.MoreInfoClickListener listener;

    public RewardMoreInfoClickListener(RewardViewHolder holder, Reward reward, RewardsAdapter.MoreInfoClickListener listener) {
        this.holder = holder;
        this.reward = reward;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onClick(reward, RewardsAdapter.REWARD_TYPE);
        }
    }
}
