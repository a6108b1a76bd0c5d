/*
 * Binds one chat id and one user to a CoreMessaging instance and forwards every ChatController
 * call to it, passing the fixed chat id and, where the call takes it, the user. It keeps no state
 * beyond these three references, so message lists, unread flags and connection status all come
 * from CoreMessaging. Construction already starts the chat, so callers do not need to call
 * initiateNewChat first.
 */
package chat.messages;

import androidx.lifecycle.LiveData;

import app.messaging.CoreMessaging;

import cab.tallano.tallano_core_messaging.model.Message;
import cab.tallano.tallano_core_messaging.model.User;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class DefaultChatController implements ChatController {
    public final String chatId;
    public final User user;
    public final CoreMessaging coreMessaging;

    public DefaultChatController(String chatId, User user, CoreMessaging coreMessaging) {
        Intrinsics.checkNotNullParameter(chatId, "chatId");
        Intrinsics.checkNotNullParameter(user, "user");
        Intrinsics.checkNotNullParameter(coreMessaging, "coreMessaging");
        this.chatId = chatId;
        this.user = user;
        this.coreMessaging = coreMessaging;
        // Runs during construction so the chat is started with CoreMessaging before any other
        // call, and calling initiateNewChat again repeats that call with the same chat id and
        // user.
        initiateNewChat();
    }

    @Override
    public void fetchAndUpdateAllMessages() {
        this.coreMessaging.fetchAndUpdateAllMessages(this.chatId);
    }

    @Override
    public LiveData<List<Message>> getMessages() {
        return this.coreMessaging.getMessages(this.chatId);
    }

    @Override
    public void initiateNewChat() {
        this.coreMessaging.initiateNewChat(this.chatId, this.user);
    }

    @Override
    public LiveData<Boolean> isConnectedToServer() {
        // Requested without the chat id, so this stream does not depend on which chat this
        // controller is bound to.
        return this.coreMessaging.isConnectedToServer();
    }

    @Override
    public LiveData<Message> isNewNotification() {
        return this.coreMessaging.isNewNotification(this.chatId);
    }

    @Override
    public LiveData<Boolean> isUnread() {
        return this.coreMessaging.isUnread(this.chatId);
    }

    @Override
    public void sendTextMessage(String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        this.coreMessaging.sendTextMessage(this.chatId, this.user, text);
    }

    @Override
    public void updateLastNotificationMessage() {
        this.coreMessaging.updateLastNotificationMessage(this.chatId, this.user);
    }

    @Override
    public void updateLastReadMessage() {
        this.coreMessaging.updateLastReadMessage(this.chatId, this.user);
    }
}
