/*
 * Wires the messages screen into the framework's base controller. It names the layout and the
 * interactor class, and creates a new router and presenter, all from the app.messages package.
 */
package cab.tallano.passenger.units.messages;

import app.galdeto.passenger.R;

import cab.tallano.arch.protocol.BaseController;
import cab.tallano.arch.protocol.BasePresenter;
import cab.tallano.arch.protocol.BaseRouter;

import app.messages.MessagesInteractor;
import app.messages.MessagesPresenter;
import app.messages.MessagesRouter;

public class MessagesController extends BaseController {


    public MessagesController() {
        super();
    }

    @Override
    public int getLayout() {
        return R.layout.view_messages;
    }

    @Override
    public Class<MessagesInteractor> getInteractorClass() {
        return MessagesInteractor.class;
    }

    @Override
    public BaseRouter buildRouter() {
        // Each call builds a new router; no instance is cached here.
        return new MessagesRouter();
    }

    /**
     * There is no handleBack override here, so back handling is left to the base class.
     */
    @Override
    public BasePresenter buildPresenter() {
        return new MessagesPresenter();
    }

}
