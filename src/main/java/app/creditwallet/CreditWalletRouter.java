/*
 * Navigates up through the base router and adds no behaviour of its own.
 */
package app.creditwallet;

import cab.snapp.arch.protocol.BaseRouter;

public class CreditWalletRouter extends BaseRouter<CreditWalletInteractor> {
    @Override
    public void navigateUp() {
        super.navigateUp();
    }
}
