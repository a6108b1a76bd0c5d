package app.coachmark.report.di;

import android.view.View;

import cab.tallano.passenger.units.footer.driver_assigned_footer.DriverAssignedFooterView.RideTipHelper;

public final class ShowRideTipRunnable implements Runnable {
    public final RideTipHelper helper;

    public ShowRideTipRunnable(RideTipHelper rideTipHelper) {
        this.helper = rideTipHelper;
    }

    @Override
    public final void run() {
        // Reaches the tip view through the helper's footer. VISIBLE puts it back into layout.
        this.helper.footerView.rideTipView.setVisibility(View.VISIBLE);
    }
}
