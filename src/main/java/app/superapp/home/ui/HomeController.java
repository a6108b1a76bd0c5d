/*
 * Wires the home screen together by giving the base controller its layout, a HomePresenter, an
 * AppRouter and the HomeInteractor class, and leaves back presses and attach or detach events
 * without extra work.
 */
package app.superapp.home.ui;

import app.galdeto.passenger.R;

import cab.snapp.arch.protocol.BaseController;
import cab.snapp.arch.protocol.BasePresenter;
import cab.snapp.arch.protocol.BaseRouter;

@SuppressWarnings("WeakerAccess")
public class HomeController extends BaseController {

    @Override
    public int getLayout() {
        return R.layout.super_app_view_home;
    }

    @Override
    public boolean handleBack() {
        // Returns false for every back press; what happens next is up to the base controller.
        return false;
    }

    @Override
    public BasePresenter buildPresenter() {
        return new HomePresenter();
    }

    @Override
    public BaseRouter buildRouter() {
        return new AppRouter();
    }

    @Override
    public Class<HomeInteractor> getInteractorClass() {
        // Supplies the class rather than an instance, so the base builds the interactor itself.
        return HomeInteractor.class;
    }

    @Override
    public void onViewAttached() {
        // This method is intentionally empty
    }

    @Override
    public void onViewDetached() {
        // This method is intentionally empty
    }
}
