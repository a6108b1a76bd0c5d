/*
 * Runnable that hides the view's ride message layout by setting it gone each time it runs. It
 * reads the layout at run time, not at construction.
 */
package app.footer.service.type;

import app.ui.animation.ViewExtensions;

import cab.tallano.passenger.units.footer.cab_service_type.CabServiceTypeView;

public final class HideRideMessageRunnable implements Runnable {
    public final CabServiceTypeView view;

    public HideRideMessageRunnable(CabServiceTypeView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        ViewExtensions.gone(view.getRideMessageLayout());
    }
}
