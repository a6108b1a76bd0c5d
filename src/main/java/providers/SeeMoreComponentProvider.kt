package providers

import seemore.SeeMoreComponent

/**
 * Implemented by the Application; callers cast the application to it to reach the component.
 */
interface SeeMoreComponentProvider {
    fun seeMoreComponent(): SeeMoreComponent?
}
