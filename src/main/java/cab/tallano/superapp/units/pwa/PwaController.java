/*
 * Connects the web app screen to the base controller through its layout, interactor class, router
 * and presenter. handleBack reports every back press as handled.
 */
package cab.tallano.superapp.units.pwa;

import app.galdeto.passenger.R;

import cab.tallano.arch.protocol.BaseController;
import cab.tallano.arch.protocol.BasePresenter;
import cab.tallano.arch.protocol.BaseRouter;

import app.superapp.pwa.PwaInteractor;
import app.superapp.pwa.PwaPresenter;
import app.superapp.pwa.PwaRouter;

public class PwaController extends BaseController {
    @Override
    public int getLayout() {
        return R.layout.super_app_view_pwa;
    }

    @Override
    public Class<PwaInteractor> getInteractorClass() {
        return PwaInteractor.class;
    }

    @Override
    public BaseRouter buildRouter() {
        return new PwaRouter();
    }

    @Override
    public BasePresenter buildPresenter() {
        return new PwaPresenter();
    }

    /**
     * Back presses end here; the toolbar back icon in PwaView sends its taps to the presenter
     * instead.
     */
    @Override
    public boolean handleBack() {
        return true;
    }
}
