/*
 * Wires the internet packages list screen by handing BaseController a new presenter, a new router,
 * the interactor class and the view_internet_packages_list layout through its four overrides; no
 * state is kept here.
 */
package cab.snapp.fintech.internet_package.internet_package.packages_list;

import app.galdeto.passenger.R;

import internet.packages.list.InternetPackagesListInteractor;
import internet.packages.list.InternetPackagesListPresenter;
import internet.packages.list.InternetPackagesListRouter;

import cab.snapp.arch.protocol.BaseController;
import cab.snapp.arch.protocol.BasePresenter;
import cab.snapp.arch.protocol.BaseRouter;

/**
 * Controller of view, its a empty layer of controller
 */
public class InternetPackagesListController extends BaseController {
    @Override
    public BasePresenter buildPresenter() {
        // A fresh presenter is built on every call, so separate builds never share one.
        return new InternetPackagesListPresenter();
    }

    @Override
    public BaseRouter buildRouter() {
        // Like the presenter, a new router is created on each call.
        return new InternetPackagesListRouter();
    }

    @Override
    public Class<InternetPackagesListInteractor> getInteractorClass() {
        return InternetPackagesListInteractor.class;
    }

    @Override
    public int getLayout() {
        return R.layout.view_internet_packages_list;
    }
}
