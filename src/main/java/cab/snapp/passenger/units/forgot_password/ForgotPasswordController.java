/*
 * Supplies the forgot-password unit's parts: the view_forgot_password layout,
 * ForgotPasswordInteractor as the interactor class, a bare BaseRouter and a
 * ForgotPasswordPresenter.
 */
package cab.snapp.passenger.units.forgot_password;

import app.galdeto.passenger.R;
import cab.tallano.arch.protocol.BaseController;
import cab.tallano.arch.protocol.BaseInteractor;
import cab.tallano.arch.protocol.BasePresenter;
import cab.tallano.arch.protocol.BaseRouter;

/** The forgot-password unit: it has no router of its own (back is the activity's). */
public class ForgotPasswordController extends BaseController {
    @Override
    public int getLayout() {
        return R.layout.view_forgot_password;
    }

    @Override
    public Class<? extends BaseInteractor> getInteractorClass() {
        return ForgotPasswordInteractor.class;
    }

    @Override
    public BaseRouter buildRouter() {
        return new BaseRouter();
    }

    @Override
    public BasePresenter buildPresenter() {
        // Like buildRouter, this returns a new object on every call, and the controller keeps no
        // reference to it.
        return new ForgotPasswordPresenter();
    }
}
