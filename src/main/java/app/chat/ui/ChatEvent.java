/*
 * User actions in the chat UI that are reported to the manager's event listener.
 */
package app.chat.ui;

public enum ChatEvent {
    BACK_PRESSED,
    CALL_PRESSED,
    PREDEFINED_PRESSED,
    SEND_MESSAGE_PRESSED,
    CHAT_PRESSED
}
