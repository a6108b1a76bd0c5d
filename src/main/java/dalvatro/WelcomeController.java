/*
 * Wires the welcome screen together. It supplies the view_welcome layout, a fresh WelcomePresenter
 * and WelcomeRouter on each build, and the WelcomeInteractor class, which the base controller
 * combines into one unit.
 */
package dalvatro;

import app.galdeto.passenger.R;

import cab.snapp.arch.protocol.BaseController;
import cab.snapp.arch.protocol.BasePresenter;
import cab.snapp.arch.protocol.BaseRouter;

public class WelcomeController extends BaseController {

    @Override
    public int getLayout() {
        return R.layout.view_welcome;
    }

    @Override
    public BasePresenter buildPresenter() {
        return new WelcomePresenter();
    }

    @Override
    public BaseRouter buildRouter() {
        return new WelcomeRouter();
    }

    @Override
    public Class<WelcomeInteractor> getInteractorClass() {
        return WelcomeInteractor.class;
    }
}
