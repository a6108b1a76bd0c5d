/*
 * When run, applies the view's secondaryStyle through setSecondary. The style is read at run time,
 * not when the runnable is built.
 */
package app.passenger.footer.rideupdate;

import cab.tallano.passenger.units.footer.RideUpdateMessageView;

public final class SecondaryUpdateRunnable implements Runnable
{
    public final RideUpdateMessageView view;

    public SecondaryUpdateRunnable(RideUpdateMessageView view)
    {
        this.view = view;
    }
    
    public final void run()
    {
        view.setSecondary(view.secondaryStyle);
    }
}
