package profileapi

import profile.ProfileComponent

/**
 * Implemented by the Application; callers cast the application to it to reach the component.
 */
interface ProfileComponentProvider {
    fun profileComponent(): ProfileComponent?
}
