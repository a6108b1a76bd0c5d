/*
 * Connects the settings screen to the base controller. It supplies the layout resource and the
 * interactor class, and builds a new router and presenter on each call for the base class to wire
 * together.
 */
package cab.tallano.superapp.units.profile_menu.settings;

import app.galdeto.passenger.R;

import cab.tallano.arch.protocol.BaseController;
import cab.tallano.arch.protocol.BasePresenter;
import cab.tallano.arch.protocol.BaseRouter;

import app.superapp.settings.SuperAppSettingsInteractor;
import app.superapp.settings.SuperAppSettingsPresenter;
import app.superapp.settings.SuperAppSettingsRouter;

public final class SuperAppSettingsController extends BaseController {
    @Override
    public int getLayout() {
        return R.layout.super_app_view_super_app_settings;
    }

    @Override
    public Class<SuperAppSettingsInteractor> getInteractorClass() {
        // Only the class is returned here; no interactor instance is created in this controller.
        return SuperAppSettingsInteractor.class;
    }

    @Override
    public BaseRouter buildRouter() {
        return new SuperAppSettingsRouter();
    }

    @Override
    public BasePresenter buildPresenter() {
        return new SuperAppSettingsPresenter();
    }
}
