package app.rider.core.base

import corecomponent.CoreComponent

/**
 * An application that holds the core component; services and activities cast the application to
 * it to inject themselves.
 */
interface CoreApp {
    val coreComponent: CoreComponent
}
