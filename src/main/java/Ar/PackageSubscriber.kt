package Ar

import Dq.PackageItem

/** Told of the package the passenger picks in a package list. */
interface PackageSubscriber {
    fun subscribe(packageItem: PackageItem)
}
