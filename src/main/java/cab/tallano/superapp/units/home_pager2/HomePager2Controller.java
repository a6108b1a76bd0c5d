/*
 * Supplies the base controller with the second home pager unit's new presenter, new router,
 * interactor class and layout. It also lets callers reach the home screen fragment among its child
 * fragments.
 */
package cab.tallano.superapp.units.home_pager2;

import androidx.fragment.app.Fragment;

import app.galdeto.passenger.R;

import app.superapp.home.ui.HomeController;
import home.pager2.HomePager2Interactor;
import home.pager2.HomePager2Presenter;
import home.pager2.HomePager2Router;

import cab.tallano.arch.protocol.BaseController;
import cab.tallano.arch.protocol.BasePresenter;
import cab.tallano.arch.protocol.BaseRouter;

import java.util.List;

public final class HomePager2Controller extends BaseController {

    /**
     * Scans the child fragments in order and returns the first that is a HomeController. It
     * returns null if none matches or this fragment is not added. The isAdded check comes first
     * because an unattached fragment's child fragment manager cannot be used.
     */
    public final HomeController getHomeController() {
        if (isAdded()) {
            List<Fragment> fragmentList = getChildFragmentManager().getFragments();
            for (final Fragment fragment : fragmentList) {
                if (fragment instanceof HomeController) {
                    HomeController homeController = (HomeController) fragment;
                    return homeController;
                }
            }
        }
        return null;
    }

    @Override
    public BasePresenter buildPresenter() {
        return new HomePager2Presenter();
    }

    @Override
    public BaseRouter buildRouter() {
        return new HomePager2Router();
    }

    @Override
    public Class<HomePager2Interactor> getInteractorClass() {
        return HomePager2Interactor.class;
    }

    @Override
    public int getLayout() {
        return R.layout.super_app_view_home_pager2;
    }
}
