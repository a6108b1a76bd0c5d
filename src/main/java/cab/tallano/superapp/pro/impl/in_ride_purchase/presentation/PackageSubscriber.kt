package cab.tallano.superapp.pro.impl.in_ride_purchase.presentation

import cab.tallano.superapp.pro.impl.common.presentation.model.PackageItem

/** Told of the package the passenger picks in a package list. */
interface PackageSubscriber {
    fun subscribe(packageItem: PackageItem)
}
