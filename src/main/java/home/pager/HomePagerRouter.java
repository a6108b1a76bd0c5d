/*
 * Router for the home pager unit; it adds nothing to BaseRouter.
 */
package home.pager;

import cab.snapp.arch.protocol.BaseRouter;

public class HomePagerRouter extends BaseRouter<HomePagerInteractor> {

}
