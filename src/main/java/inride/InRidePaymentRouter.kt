/*
 * Adds no routes of its own; the interactor uses only navigateUp.
 */
package inride

import cab.snapp.arch.protocol.BaseRouter

class InRidePaymentRouter : BaseRouter<InRidePaymentInteractor>()
