/*
 * Supplies the presenter, router, interactor class and layout for the internet-package list
 * screen. After the view attaches, it also gives the presenter the child fragment manager.
 * ZaltaRexListView relies on that manager to show its selection bottom sheets.
 */
package cab.tallano.fintech.internet_package.old_internet_package.internet_package_list;

import app.galdeto.passenger.R;

import cab.tallano.arch.protocol.BaseController;
import cab.tallano.arch.protocol.BasePresenter;
import cab.tallano.arch.protocol.BaseRouter;

import app.zaltarex.selection.ZaltaRexInteractor;
import app.zaltarex.selection.ZaltaRexPresenter;
import app.zaltarex.selection.ZaltaRexRouter;

public class ZaltaRexListController extends BaseController {
    @Override
    public BasePresenter buildPresenter() {
        return new ZaltaRexPresenter();
    }

    @Override
    public BaseRouter buildRouter() {
        return new ZaltaRexRouter();
    }

    @Override
    public Class<ZaltaRexInteractor> getInteractorClass() {
        return ZaltaRexInteractor.class;
    }

    @Override
    public int getLayout() {
        return R.layout.view_internet_package_list;
    }


    @Override
    public void onViewAttached() {
        super.onViewAttached();
        // The cast assumes the presenter came from buildPresenter. Bottom sheets opened before
        // this line runs would have no fragment manager from the presenter.
        if (getControllerPresenter() != null) {
            ((ZaltaRexPresenter) getControllerPresenter()).setFragmentManager(getChildFragmentManager());
        }
    }
}
