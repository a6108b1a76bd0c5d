/*
 * Pairs a chat event type with an optional text value and optional position.
 */
package app.chat.ui

data class Event(val type: ChatEvent,
                 val value: String? = null,
                 val index: Int? = null)
