/*
 * Supplies the box-options screen's parts to the BaseController framework: a new presenter and a
 * new router on each build call, the interactor class, and the view_box_options layout. It holds
 * no state, and every method returns either a constant or a fresh instance.
 */
package cab.snapp.passenger.units.box_options;

import app.galdeto.passenger.R;

import app.boxoptions.BoxOptionsInteractor;
import app.boxoptions.BoxOptionsPresenter;
import app.boxoptions.BoxOptionsRouter;

import cab.snapp.arch.protocol.BaseController;
import cab.snapp.arch.protocol.BasePresenter;
import cab.snapp.arch.protocol.BaseRouter;

/**
 * controller responsible for managing box options
 */
public class BoxOptionsController extends BaseController {

    @Override
    public BasePresenter buildPresenter() {
        return new BoxOptionsPresenter();
    }

    @Override
    public BaseRouter buildRouter() {
        return new BoxOptionsRouter();
    }

    @Override
    public Class<BoxOptionsInteractor> getInteractorClass() {
        return BoxOptionsInteractor.class;
    }

    @Override
    public int getLayout() {
        return R.layout.view_box_options;
    }

    /**
     * Returns true unconditionally, whatever the screen's state.
     */
    @Override
    public boolean handleBack() {
        return true;
    }
}
