package chat

import cab.tallano.chat.impl.inride.data.ChatWorker
import chatunit.ChatInteractor

/**
 * Feature component that the Application hands out (it is the app component). Screens cast it
 * to this type and inject through it.
 */
interface ChatComponent {
    fun inject(chatWorker: ChatWorker) {}
    fun inject(chatInteractor: ChatInteractor) {}
}
