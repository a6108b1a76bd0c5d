package cab.tallano.superapp.pro.impl.in_ride_purchase.presentation

import cab.snapp.arch.protocol.BaseRouter
import cab.tallano.superapp.pro.impl.in_ride_purchase.presentation.InRidePurchaseInteractor

/** Router of the Pro in-ride purchase: it only closes the sheet (navigateUp). */
class InRidePurchaseRouter : BaseRouter<InRidePurchaseInteractor>()
