/*
 * Routes the feedback screen; navigateUp only delegates to the base router, and finish calls it to
 * leave the screen.
 */
package pwa.mapfeedback;

import cab.snapp.arch.protocol.BaseRouter;

public class PwaRouter extends BaseRouter<PwaInteractor> {
    @Override
    public void navigateUp() {
        super.navigateUp();
    }
}
