package providers

import userprofile.UserProfileComponent

/**
 * Implemented by the Application; callers cast the application to it to reach the component.
 */
interface UserProfileComponentProvider {
    val userProfileComponent: UserProfileComponent?
}
