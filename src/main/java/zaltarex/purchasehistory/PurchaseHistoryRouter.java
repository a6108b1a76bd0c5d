/*
 * Router the interactor uses for back navigation; it adds nothing to BaseRouter.
 */
package zaltarex.purchasehistory;

import cab.snapp.arch.protocol.BaseRouter;

public class PurchaseHistoryRouter extends BaseRouter<PurchaseHistoryInteractor> {
}
