/*
 * Router for the top-up screen, with only the base navigation.
 */
package addfund

import cab.snapp.arch.protocol.BaseRouter

class AddFundRouter : BaseRouter<AddFundInteractor>()
