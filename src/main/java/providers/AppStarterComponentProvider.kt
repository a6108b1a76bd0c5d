package providers

import appstarter.AppStarterComponent

/**
 * Implemented by the Application; callers cast the application to it to reach the component.
 */
interface AppStarterComponentProvider {
    fun appStarterComponent(): AppStarterComponent?
}
