package homepagerapi

import homepager.HomePagerComponent

/**
 * Implemented by the Application; callers cast the application to it to reach the component.
 */
interface HomePagerComponentProvider {
    fun homePagerComponent(): HomePagerComponent?
}
