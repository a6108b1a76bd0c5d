/*
 * Supplies the base controller with the home pager unit's parts: a new presenter and a new router
 * on each call, the interactor class it should create, and the layout resource its view is
 * inflated from.
 */
package cab.tallano.superapp.units.home_pager;

import app.galdeto.passenger.R;

import home.pager.HomePagerInteractor;
import home.pager.HomePagerPresenter;
import home.pager.HomePagerRouter;

import cab.tallano.arch.protocol.BaseController;
import cab.tallano.arch.protocol.BasePresenter;
import cab.tallano.arch.protocol.BaseRouter;

public class HomePagerController extends BaseController {
    @Override
    public BasePresenter buildPresenter() {
        return new HomePagerPresenter();
    }

    @Override
    public BaseRouter buildRouter() {
        return new HomePagerRouter();
    }

    @Override
    public Class<HomePagerInteractor> getInteractorClass() {
        return HomePagerInteractor.class;
    }

    @Override
    public int getLayout() {
        return R.layout.super_app_view_home_pager;
    }
}
