/*
 * Runnable that hides the loading indicator of the given web host view; the view reference is kept
 * until run is called.
 */
package app.unit.webhost;

import cab.snapp.passenger.units.webhost.WebHostView;

import app.ui.animation.ViewExtensions;

public final class LoadingGoneRunnable implements Runnable {
    public final WebHostView webHostView;

    public LoadingGoneRunnable(WebHostView webHostView) {
        this.webHostView = webHostView;
    }

    @Override
    public final void run() {
        ViewExtensions.gone(this.webHostView.tallanoLoading);
    }
}
