/*
 * Supplies the base controller with the profile menu unit's parts: a new presenter and a new
 * router on each call, the interactor class to create, and the layout resource its view is
 * inflated from.
 */
package cab.tallano.superapp.units.profile_menu;

import app.galdeto.passenger.R;

import app.superapp.profilemenu.ProfileMenuInteractor;
import app.superapp.profilemenu.ProfileMenuPresenter;
import app.superapp.profilemenu.ProfileMenuRouter;

import cab.tallano.arch.protocol.BaseController;
import cab.tallano.arch.protocol.BasePresenter;
import cab.tallano.arch.protocol.BaseRouter;

public final class ProfileMenuController extends BaseController {

    @Override
    public BasePresenter buildPresenter() {
        return new ProfileMenuPresenter();
    }

    @Override
    public BaseRouter buildRouter() {
        return new ProfileMenuRouter();
    }

    @Override
    public Class<ProfileMenuInteractor> getInteractorClass() {
        return ProfileMenuInteractor.class;
    }

    @Override
    public int getLayout() {
        return R.layout.super_app_view_profile_menu;
    }
}
