/*
 * Wires the credit wallet screen into the base controller by naming the layout to inflate and the
 * interactor class, and by building a new presenter and router from the app.creditwallet package
 * each time one is requested.
 */
package cab.tallano.passenger.units.credit_wallet_pwa;

import app.galdeto.passenger.R;

import app.creditwallet.CreditWalletInteractor;
import app.creditwallet.CreditWalletPresenter;
import app.creditwallet.CreditWalletRouter;

import cab.tallano.arch.protocol.BaseController;
import cab.tallano.arch.protocol.BasePresenter;
import cab.tallano.arch.protocol.BaseRouter;

public class CreditWalletPWAController extends BaseController {
    @Override
    public boolean handleBack() {
        // Returns true for every back press and does no other work here.
        return true;
    }

    @Override
    public int getLayout() {
        return R.layout.view_credit_wallet_pwa;
    }

    @Override
    public BasePresenter buildPresenter() {
        return new CreditWalletPresenter();
    }

    @Override
    public BaseRouter buildRouter() {
        return new CreditWalletRouter();
    }

    @Override
    public Class<CreditWalletInteractor> getInteractorClass() {
        return CreditWalletInteractor.class;
    }

}
