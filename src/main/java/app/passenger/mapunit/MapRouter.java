/*
 * Router for the map unit; it adds nothing to the base router.
 */
package app.passenger.mapunit;

import cab.snapp.arch.protocol.BaseRouter;

public final class MapRouter extends BaseRouter<MapInteractor> {

}
