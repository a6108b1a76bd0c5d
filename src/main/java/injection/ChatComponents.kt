package injection

import android.content.Context
import chat.ChatComponent
import providers.ChatComponentProvider

/** The chat feature's component, from the Application that hands it out. */
fun Context.getChatComponents(): ChatComponent =
    requireNotNull((applicationContext as ChatComponentProvider).chatComponent()) { "no chat component" }
