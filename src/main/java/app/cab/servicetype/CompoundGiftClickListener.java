/*
 * Click handler for a compound card's gift image: it passes the whole compound, tagged as the
 * compound type, to the more-info listener, making the same call as the more-info link.
 */
package app.cab.servicetype;

import android.view.View;

import cab.snapp.passenger.data.models.Compound;

public final class CompoundGiftClickListener implements View.OnClickListener {
    public final CompoundViewHolder holder;
    public final Compound compound;
    public final RewardsAdapter.MoreInfoClickListener listener;

    public CompoundGiftClickListener(CompoundViewHolder holder, Compound compound, RewardsAdapter.MoreInfoClickListener listener) {
        this.holder = holder;
        this.compound = compound;
        this.listener = listener;
    }

    @Override
    public final void onClick(View v) {
        int type = RewardsAdapter.COMPOUND_TYPE;
        // A null listener makes the tap a no-op.
        if (this.listener != null) {
            this.listener.onClick(this.compound, type);
        }
    }
}
