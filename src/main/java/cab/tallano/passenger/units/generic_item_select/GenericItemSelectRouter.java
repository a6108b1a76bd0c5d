/*
 * Empty router that adds nothing to BaseRouter.
 */
package cab.tallano.passenger.units.generic_item_select;

import cab.snapp.arch.protocol.BaseRouter;

public class GenericItemSelectRouter extends BaseRouter<GenericItemSelectInteractor> {

}
