/*
 * Click handler for a compound card's copy control: it hands the compound's promotion code, tagged
 * as the compound type, to the adapter's copy listener.
 */
package app.cab.servicetype;

import android.view.View;

import cab.snapp.passenger.data.models.Compound;

public final class CompoundCopyClickListener implements View.OnClickListener {
    public final RewardsAdapter.CopyClickListener listener;
    public final Compound compound;

    public CompoundCopyClickListener(RewardsAdapter.CopyClickListener listener, Compound compound) {
        this.listener = listener;
        this.compound = compound;
    }

    @Override
    public final void onClick(View v) {
        // A tap does nothing when no listener was given or the compound has no promotion code.
        if (this.listener != null && this.compound.getPromotionCode() != null) {
            this.listener.onClick(this.compound.getPromotionCode(), RewardsAdapter.COMPOUND_TYPE);
        }
    }
}
