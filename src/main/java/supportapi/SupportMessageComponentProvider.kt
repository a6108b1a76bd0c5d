package supportapi

import supportmessage.SupportMessageComponent

/**
 * Implemented by the Application; callers cast the application to it to reach the component.
 */
interface SupportMessageComponentProvider {
    val supportMessageComponent: SupportMessageComponent?
}
