package providers

import routing.RoutingComponent

/**
 * Implemented by the Application; callers cast the application to it to reach the component.
 */
interface RoutingComponentProvider {
    val routingComponent: RoutingComponent?
}
