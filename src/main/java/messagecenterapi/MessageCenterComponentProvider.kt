package messagecenterapi

/**
 * Implemented by the Application; callers cast the application to it to reach the component.
 */
interface MessageCenterComponentProvider {
    val messageCenterComponent: Any?
}
