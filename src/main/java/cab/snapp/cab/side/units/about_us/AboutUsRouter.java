/*
 * Router of the about screen; it adds no routes, and back navigation goes through the interactor's
 * activity.
 */
package cab.snapp.cab.side.units.about_us;

import cab.snapp.arch.protocol.BaseRouter;

public class AboutUsRouter extends BaseRouter<AboutUsInteractor> {
}
