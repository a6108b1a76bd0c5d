/*
 * Router for the web host unit; navigateUp only defers to BaseRouter.
 */
package app.unit.webhost;

import cab.snapp.arch.protocol.BaseRouter;

public class WebHostRouter extends BaseRouter<WebHostInteractor> {

    @Override
    public void navigateUp() {
        super.navigateUp();
    }
}
