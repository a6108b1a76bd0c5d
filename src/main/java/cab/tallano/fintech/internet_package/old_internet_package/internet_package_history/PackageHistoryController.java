/*
 * Supplies the building blocks of the package-history screen: the base controller calls these
 * methods to get a new presenter and router, look up the interactor by its class, and inflate the
 * view_package_history layout.
 */
package cab.tallano.fintech.internet_package.old_internet_package.internet_package_history;

import app.galdeto.passenger.R;

import cab.tallano.arch.protocol.BaseController;
import cab.tallano.arch.protocol.BasePresenter;
import cab.tallano.arch.protocol.BaseRouter;

import internet.packagehistory.PackageHistoryInteractor;
import internet.packagehistory.PackageHistoryPresenter;
import internet.packagehistory.PackageHistoryRouter;

public class PackageHistoryController extends BaseController {
    @Override
    public BasePresenter buildPresenter() {
        return new PackageHistoryPresenter();
    }

    @Override
    public BaseRouter buildRouter() {
        return new PackageHistoryRouter();
    }

    @Override
    public Class<PackageHistoryInteractor> getInteractorClass() {
        return PackageHistoryInteractor.class;
    }

    @Override
    public int getLayout() {
        return R.layout.view_package_history;
    }
}
