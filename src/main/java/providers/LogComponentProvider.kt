package providers

import logs.LogComponent

/**
 * Implemented by the Application; callers cast the application to it to reach the component.
 */
interface LogComponentProvider {
    val logComponent: LogComponent?
}
