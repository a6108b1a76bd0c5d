package cab.snapp.passenger.units.about_us2;

import cab.snapp.arch.protocol.BaseRouter;

/**
 * Has no routes of its own. It only fills the router type parameter of AboutUsInteractor.
 */
public class AboutUsRouter extends BaseRouter<AboutUsInteractor> {
}
