package providers

import side.SideComponent

/**
 * Implemented by the Application; callers cast the application to it to reach the component.
 */
interface SideComponentProvider {
    fun sideComponent(): SideComponent?
}
