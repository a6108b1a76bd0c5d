/*
 * Contract for one chat's operations: commands that fetch, send and update read or notification
 * state, and LiveData streams that expose the messages, connection state, unread state and new
 * notifications.
 */
package chat.messages;

import androidx.lifecycle.LiveData;

import cab.tallano.tallano_core_messaging.model.Message;

import java.util.List;

public interface ChatController {
    void fetchAndUpdateAllMessages();

    LiveData<List<Message>> getMessages();

    void initiateNewChat();

    LiveData<Boolean> isConnectedToServer();

    LiveData<Message> isNewNotification();

    LiveData<Boolean> isUnread();

    void sendTextMessage(String text);

    void updateLastNotificationMessage();

    void updateLastReadMessage();
}
