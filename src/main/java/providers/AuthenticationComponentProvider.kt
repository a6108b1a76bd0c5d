package providers

import authentication.AuthenticationComponent

/**
 * Implemented by the Application; callers cast the application to it to reach the component.
 */
interface AuthenticationComponentProvider {
    fun authenticationComponent(): AuthenticationComponent?
}
