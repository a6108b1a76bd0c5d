/*
 * Names the parts of the credit transactions screen: the view_credit layout and the
 * CreditInteractor class. It also builds the CreditPresenter and CreditRouter.
 */
package cab.tallano.passenger.units.credit;

import app.credit.support.CreditInteractor;
import app.credit.support.CreditPresenter;
import app.credit.support.CreditRouter;
import app.galdeto.passenger.R;

import cab.tallano.arch.protocol.BaseController;
import cab.tallano.arch.protocol.BasePresenter;
import cab.tallano.arch.protocol.BaseRouter;

/** The credit transactions screen, opened from the top-up's transactions. */
public class CreditController extends BaseController {
    @Override
    public int getLayout() {
        return R.layout.view_credit;
    }

    @Override
    public Class<CreditInteractor> getInteractorClass() {
        return CreditInteractor.class;
    }

    @Override
    public BasePresenter buildPresenter() {
        // Each call returns a new presenter, so no presenter state is shared between builds.
        return new CreditPresenter();
    }

    @Override
    public BaseRouter buildRouter() {
        return new CreditRouter();
    }
}
