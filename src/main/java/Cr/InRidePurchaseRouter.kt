package Cr

import cab.snapp.arch.protocol.BaseRouter
import yr.InRidePurchaseInteractor

/** Router of the Pro in-ride purchase: it only closes the sheet (navigateUp). */
class InRidePurchaseRouter : BaseRouter<InRidePurchaseInteractor>()
