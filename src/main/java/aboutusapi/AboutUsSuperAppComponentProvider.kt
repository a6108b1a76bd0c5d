package aboutusapi

import aboutus.AboutUsSuperAppComponent

/**
 * Implemented by the Application; callers cast the application to it to reach the component.
 */
interface AboutUsSuperAppComponentProvider {
    fun aboutUsSuperAppComponent(): AboutUsSuperAppComponent?
}
