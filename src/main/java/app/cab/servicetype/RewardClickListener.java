/*
 * Reports a click on a reward's gift icon to the adapter's more-info listener, passing the reward
 * and REWARD_TYPE as its type; when no listener was given, the click is ignored.
 */
package app.cab.servicetype;

import android.view.View;

import cab.tallano.passenger.data.models.Reward;

public final class RewardClickListener implements View.OnClickListener {
    public final RewardViewHolder holder;
    public final Reward reward;
    public final RewardsAdapter.MoreInfoClickListener listener;

    public RewardClickListener(RewardViewHolder holder, Reward reward, RewardsAdapter.MoreInfoClickListener listener) {
        this.holder = holder;
        this.reward = reward;
        this.listener = listener;
    }

    @Override
    public final void onClick(View it) {
        int type = RewardsAdapter.REWARD_TYPE;
        if (listener != null) {
            listener.onClick(reward, type);
        }
    }
}
