/*
 * Runnable that makes the view's ride message layout visible. When the message is non-empty, it
 * also sets that message as the ride text.
 */
package app.footer.service.type;

import app.ui.animation.ViewExtensions;

import cab.tallano.passenger.units.footer.cab_service_type.CabServiceTypeView;

public final class ShowRideMessageRunnable implements Runnable {
    public final CabServiceTypeView view;
    public final String message;

    public ShowRideMessageRunnable(CabServiceTypeView view, String message) {
        this.view = view;
        this.message = message;
    }

    @Override
    public final void run() {
        ViewExtensions.visible(view.getRideMessageLayout());
        // A null or empty message still shows the layout, which keeps the text it already had.
        if (message != null && message.length() > 0) {
            view.getRideMessageLayout().setRideMsg(message);
        }
    }
}
