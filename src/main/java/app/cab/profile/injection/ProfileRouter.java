package app.cab.profile.injection;

import cab.snapp.arch.protocol.BaseRouter;

/**
 * Opens the profile editor; the rest comes from BaseRouter, bound to ProfileInteractor.
 */
public class ProfileRouter extends BaseRouter<ProfileInteractor> {
    public void navigateToEditProfile() {
        if (getNavigationController() != null) getNavigationController().navigate(app.galdeto.passenger.R.id.editProfileController);
    }
}
