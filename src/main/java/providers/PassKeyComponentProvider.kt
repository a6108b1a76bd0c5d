package providers

import passkey.PassKeyComponent

/**
 * Implemented by the Application; callers cast the application to it to reach the component.
 */
interface PassKeyComponentProvider {
    val passKeyComponent: PassKeyComponent?
}
