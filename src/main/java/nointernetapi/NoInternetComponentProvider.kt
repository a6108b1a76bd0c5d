package nointernetapi

import nointernet.NoInternetComponent

/**
 * Implemented by the Application; callers cast the application to it to reach the component.
 */
interface NoInternetComponentProvider {
    fun noInternetComponent(): NoInternetComponent?
}
