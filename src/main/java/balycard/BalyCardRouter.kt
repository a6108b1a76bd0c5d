/*
 * Router of the gift card unit; it adds no routes of its own.
 */
package balycard

import cab.snapp.arch.protocol.BaseRouter

internal class BalyCardRouter : BaseRouter<BalyCardInteractor>()
