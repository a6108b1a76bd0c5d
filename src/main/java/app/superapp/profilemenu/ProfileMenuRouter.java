/*
 * Maps the profile menu's three destinations to navigation action ids through
 * BaseRouter.navigateTo, using the navigation controller the interactor supplies in onUnitCreated.
 */
package app.superapp.profilemenu;

import app.galdeto.passenger.R;

import cab.snapp.arch.protocol.BaseRouter;

public final class ProfileMenuRouter extends BaseRouter<ProfileMenuInteractor> {
    public final void routeToProfileUnit() {
        navigateTo(R.id.toSuperAppProfileController);
    }

    public final void routeToSettings() {
        navigateTo(R.id.toSuperAppSettingsController);
    }

    public final void routeToAboutUs() {
        navigateTo(R.id.toSuperAppAboutUsController);
    }
}
