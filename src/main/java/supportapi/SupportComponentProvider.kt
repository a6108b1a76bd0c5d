package supportapi

import support.SupportComponent

/**
 * Implemented by the Application; callers cast the application to it to reach the component.
 */
interface SupportComponentProvider {
    fun supportComponent(): SupportComponent?
}
