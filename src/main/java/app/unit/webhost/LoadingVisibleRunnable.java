/*
 * Runnable that makes the loading indicator of the given web host view visible; the view reference
 * is kept until run is called.
 */
package app.unit.webhost;

import cab.snapp.passenger.units.webhost.WebHostView;

import app.ui.animation.ViewExtensions;

public final class LoadingVisibleRunnable implements Runnable {
    public final WebHostView webHostView;

    public LoadingVisibleRunnable(WebHostView webHostView) {
        this.webHostView = webHostView;
    }

    @Override
    public final void run() {
        ViewExtensions.visible(this.webHostView.tallanoLoading);
    }
}
