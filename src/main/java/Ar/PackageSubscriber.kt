package Ar

import cab.tallano.superapp.pro.impl.common.presentation.model.PackageItem

/** Told of the package the passenger picks in a package list. */
interface PackageSubscriber {
    fun subscribe(packageItem: PackageItem)
}
