package providers

import call.CallComponent

/**
 * Implemented by the Application; callers cast the application to it to reach the component.
 */
interface CallComponentProvider {
    fun callComponent(): CallComponent?
}
