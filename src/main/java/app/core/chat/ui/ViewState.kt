package app.core.chat.ui

/**
 * Lifecycle of a chat view as ChatView2.lifecycle() reports it.
 */
enum class ViewState {
    CREATED,
    DESTROYED
}
