package providers

import chat.ChatComponent

/**
 * Implemented by the Application; callers cast the application to it to reach the component.
 */
interface ChatComponentProvider {
    fun chatComponent(): ChatComponent?
}
