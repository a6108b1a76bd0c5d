/*
 * Router of the charge unit, typed to ChargeInteractor; it adds no routes.
 */
package app.charge.flow;

import cab.snapp.arch.protocol.BaseRouter;

public class ChargeRouter extends BaseRouter<ChargeInteractor> {
}
