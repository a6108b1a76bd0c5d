package cab.snapp.cheetah_module.chat

/** The legacy chat views' lifecycle events: the ones RideChatManager reads from ChatView2. */
typealias ChatEvent = app.core.chat.ui.ViewState
