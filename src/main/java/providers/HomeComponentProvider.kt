package providers

import home.HomeComponent

/**
 * Implemented by the Application; callers cast the application to it to reach the component.
 */
interface HomeComponentProvider {
    fun homeComponent(): HomeComponent?
}
