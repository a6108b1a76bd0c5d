/* Our stand-in for the chat SDK's conversation manager (the SDK is not served by Maven Central; its
 * socket server can't be had). It keeps the listeners of the chat screens, puts the messages the
 * user sends into the app's MessageCache, and carries them over a loopback "socket": the message
 * goes out in its wire form (GsonProvider), is read back there and acknowledged by fingerprint,
 * which marks it sent in the cache and tells the listeners. Reading a message marks it read. */
package im.crisp.client.internal.chat;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import im.crisp.client.Crisp;
import im.crisp.client.internal.content.Attachment;
import im.crisp.client.internal.attachment.UploadedAttachment;
import im.crisp.client.internal.content.TextContent;
import im.crisp.client.internal.data.Message;
import im.crisp.client.internal.data.Sender;
import im.crisp.client.internal.event.AvailabilityEvent;
import im.crisp.client.internal.event.ErrorEvent;
import im.crisp.client.internal.event.MessageListEvent;
import im.crisp.client.internal.event.OperatorEvent;
import im.crisp.client.internal.event.ReadEvent;
import im.crisp.client.internal.event.TypingEvent;
import im.crisp.client.internal.events.MessageEvent;
import im.crisp.client.internal.image.MessageCache;
import im.crisp.client.internal.json.GsonProvider;
import im.crisp.client.internal.settings.SettingsClient;
import im.crisp.client.internal.ui.Emoticon;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

public final class ChatManager {
    private static ChatManager instance;

    private final CopyOnWriteArrayList<ChatEventListener> listeners = new CopyOnWriteArrayList<>();
    private final ExecutorService socket = Executors.newSingleThreadExecutor();
    private final AtomicLong lastFingerprint = new AtomicLong();
    private MediaSelectionListener mediaSelectionListener;

    private ChatManager() {
    }

    public static synchronized ChatManager getInstance() {
        if (instance == null) instance = new ChatManager();
        return instance;
    }

    public void addListener(@NonNull ChatEventListener listener) { listeners.addIfAbsent(listener); }

    public void removeListener(@NonNull ChatEventListener listener) { listeners.remove(listener); }

    public void setMediaSelectionListener(@Nullable MediaSelectionListener listener) { mediaSelectionListener = listener; }

    /** Asks the website's settings; the answer (or why there is none) goes to the listeners. */
    public void connect() {
        SettingsClient.fetchSettingsDefault(new SettingsClient.Listener() {
            @Override
            public void onSuccess(MessageListEvent event) {
                MessageCache.getInstance().saveSettings(event);
                for (ChatEventListener l : listeners) l.onMessageList(event);
            }

            @Override
            public void onError(Throwable error) {
                for (ChatEventListener l : listeners) l.onFailure(error);
            }
        });
        for (ChatEventListener l : listeners) l.onConnected();
    }

    /** Sends the user's text: cached as sending, shown, then carried over the socket and acknowledged. */
    public void sendTextMessage(@NonNull String text) {
        long fingerprint = Math.max(System.currentTimeMillis(), lastFingerprint.get() + 1);
        lastFingerprint.set(fingerprint);
        Sender user = new Sender(null, Crisp.getUserNickname(), null);
        Message message = new Message(new TextContent(text), fingerprint, Message.MessageSender.USER, true,
                Message.MessageOrigin.CHAT, null, new Date(), Message.MessageType.TEXT, false, user);
        message.setSending(true);
        MessageCache cache = MessageCache.getInstance();
        if (!cache.addMessage(message)) {
            for (ChatEventListener l : listeners) l.onFailure(new IllegalStateException("message not cached"));
            return;
        }
        for (ChatEventListener l : listeners) l.onMessageAdded(message);
        final String wire = GsonProvider.getGson().toJson(message);
        socket.execute(() -> receiveAcknowledgement(GsonProvider.getGson().fromJson(wire, Message.class)));
    }

    private void receiveAcknowledgement(@Nullable Message received) {
        if (received == null) return;
        MessageCache cache = MessageCache.getInstance();
        Message cached = cache.getMessage(received.getId());
        if (cached == null) return;
        Message acknowledged = cache.acknowledgeMessage(cached, cache.isPending(cached.getId()));
        if (acknowledged == null) return;
        for (ChatEventListener l : listeners) {
            l.onMessageAcknowledged(acknowledged);
            l.onMessageSent(acknowledged);
        }
    }

    public void notifyMessageDisplayed(@Nullable Message message) {
        if (message == null || message.isRead()) return;
        MessageCache.getInstance().updateMessagesStatus(Collections.singletonList(message.getId()));
    }

    public void notifyMessageUpdated(@Nullable Message message) {
        if (message == null) return;
        for (ChatEventListener l : listeners) l.onMessageUpdated(message);
    }

    public void notifyEmoticon(@NonNull Emoticon emoticon) {
        for (ChatEventListener l : listeners) l.onEmoticon(emoticon);
        if (mediaSelectionListener != null) mediaSelectionListener.onEmoticonPicked(emoticon);
    }

    public void showMediaSelection(boolean show) {
        if (mediaSelectionListener != null) mediaSelectionListener.onMediaSelection(show);
    }

    /** The chat screen: it shows or hides the smileys panel and takes the smiley picked there. */
    public interface MediaSelectionListener {
        void onMediaSelection(boolean show);

        void onEmoticonPicked(@NonNull Emoticon emoticon);
    }

    public interface ChatEventListener {
        void onConnected();
        void onMessageSent(@Nullable Message message);
        void onMessageEvent(@Nullable MessageEvent.Data event);
        void onAttachmentReceived(@Nullable Attachment attachment);
        void onAttachmentUploaded(@Nullable UploadedAttachment attachment);
        void onOperatorEvent(@Nullable OperatorEvent event);
        void onTyping(@Nullable TypingEvent event);
        void onRead(@Nullable ReadEvent event);
        void onAvailability(@Nullable AvailabilityEvent event);
        void onError(@Nullable ErrorEvent event);
        void onMessageList(@Nullable MessageListEvent event);
        void onEmoticon(@Nullable Emoticon event);
        void onFailure(@NonNull Throwable error);
        void onMessageIdsLoaded(@NonNull List<Long> ids);
        void onLoadingChanged(boolean loading);
        void onDisconnected();
        void onMessageAdded(@Nullable Message message);
        void onReset();
        void onMessageAcknowledged(@NonNull Message message);
        void onClear();
        void onMessageUpdated(@NonNull Message message);
        void onMessageInserted(@NonNull Message message);
        void onMessageDeleted(@NonNull Message message);
    }
}
