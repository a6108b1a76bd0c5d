package ghasedak

/**
 * Implemented by the Application; callers cast the application to it to reach the component.
 */
interface GhasedakComponentProvider {
    fun ghasedakComponent(): GhasedakComponent?
}
