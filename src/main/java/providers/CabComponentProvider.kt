package providers

import cabfeature.CabComponent
import safety.SafetyComponent
import sos.SosComponent

/**
 * Implemented by the Application; callers cast the application to it to reach the component.
 */
interface CabComponentProvider {
    fun cabComponent(): CabComponent?
    fun safetyComponent(): SafetyComponent?
    fun sosComponent(): SosComponent?
}
