package providers

import map.MapComponent

/**
 * Implemented by the Application; callers cast the application to it to reach the component.
 */
interface MapComponentProvider {
    val mapComponent: MapComponent?
}
