/*
 * Carries no members of its own; the interactor sets its navigation controller.
 */
package internet.packagehistory;

import cab.snapp.arch.protocol.BaseRouter;

public class PackageHistoryRouter extends BaseRouter<PackageHistoryInteractor> {

}
