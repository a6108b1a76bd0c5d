package providers

import areagateway.AreaGatewayComponent

/**
 * Implemented by the Application; callers cast the application to it to reach the component.
 */
interface AreaGatewayComponentProvider {
    val areaGatewayComponent: AreaGatewayComponent?
}
