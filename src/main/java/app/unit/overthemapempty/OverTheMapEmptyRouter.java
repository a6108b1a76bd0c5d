/*
 * Router for the over-the-map-empty unit, adding nothing to BaseRouter.
 */
package app.unit.overthemapempty;

import cab.snapp.arch.protocol.BaseRouter;

public class OverTheMapEmptyRouter extends BaseRouter<OverTheMapEmptyInteractor> {
}
