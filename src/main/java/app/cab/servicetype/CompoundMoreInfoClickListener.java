/*
 * Click handler for a compound card's more-info link: it passes the whole compound, tagged as the
 * compound type, to the adapter's more-info listener, which also receives gift-image taps.
 */
package app.cab.servicetype;

import android.view.View;

import cab.snapp.passenger.data.models.Compound;

public final class CompoundMoreInfoClickListener implements View.OnClickListener {
    public final CompoundViewHolder holder;
    public final Compound compound;
    public final RewardsAdapter.MoreInfoClickListener listener;

    public CompoundMoreInfoClickListener(CompoundViewHolder holder, Compound compound, RewardsAdapter.MoreInfoClickListener listener) {
        this.holder = holder;
        this.compound = compound;
        this.listener = listener;
    }

    @Override
    public final void onClick(View v) {
        int type = RewardsAdapter.COMPOUND_TYPE;
        // Without a listener the tap is ignored.
        if (this.listener != null) {
            this.listener.onClick(this.compound, type);
        }
    }
}
