/*
 * Keeps a chat's state in a DiskLruCache and mirrors it in memory: settings, session, operator, an
 * ordered message id list, a pending id list, one entry per message and at most one tracked
 * upload. messageIds and messages are parallel lists sorted by timestamp, and pendingIds and
 * pendingMessages are parallel in the same way. Each change first writes a copied id list or entry
 * to disk and updates memory only after the commit succeeds, so a failed write leaves the
 * in-memory state as it was. A single instance is built by create(Context) and then reached
 * through getInstance(), and its public mutators are synchronized on that instance.
 */
package im.crisp.client.internal.image;

import android.content.Context;

import com.jakewharton.disklrucache.DiskLruCache;

import im.crisp.client.internal.chat.ChatManager;
import im.crisp.client.internal.content.Attachment;
import im.crisp.client.internal.data.Message;
import im.crisp.client.internal.data.Operator;
import im.crisp.client.internal.data.Sender;
import im.crisp.client.internal.event.ErrorEvent;
import im.crisp.client.internal.event.MessageListEvent;
import im.crisp.client.internal.ui.DateUtils;
import im.crisp.client.internal.upload.Upload;

import java.io.File;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.ListIterator;
import java.util.TreeMap;

public final class MessageCache {
    private static final String CACHE_PATH       = "/im.crisp.client/cache/data";
    private static final String SETTINGS_KEY     = "settings";
    private static final String SESSION_KEY      = "session";
    private static final String OPERATOR_KEY     = "operator";
    private static final String MESSAGES_KEY     = "messages";
    private static final String PENDING_KEY      = "messages_pending";
    private static final String MESSAGE_PREFIX   = "message_";
    private static final String UPLOAD_PREFIX    = "upload_";
    /**
     * Byte budget passed to the cache: 5 * 1024 * 1024 = 5,242,880 bytes. Past it, DiskLruCache
     * evicts least recently used entries, message entries included, and readMessage then yields
     * null for them.
     */
    private static final int MAX_SIZE            = 5 * 1024 * 1024;
    private static final int VALUE_COUNT         = 2;
    private static MessageCache instance;
    private MessageListEvent settings;
    private ErrorEvent session;
    private Operator operator;
    /**
     * Invariant: messageIds.get(i) is the id of messages.get(i), so every insert or removal must
     * touch both lists at the same index.
     */
    private ArrayList<Long> messageIds;
    /**
     * Same pairing as messageIds/messages. Non-operator, non-system messages are added here by
     * addMessage.
     */
    private ArrayList<Long> pendingIds;
    private ArrayList<Message> messages;
    private ArrayList<Message> pendingMessages;
    /**
     * Non-null while an upload is tracked, and then setCurrentUpload refuses another one. The
     * upload itself lives on disk under UPLOAD_PREFIX + this id.
     */
    private String uploadId = null;
    private DiskLruCache journal;

    private MessageCache(Context context) {
        File cacheDir = context.getCacheDir();

        try {
            String filePath = cacheDir.getCanonicalPath() + CACHE_PATH;
            // Each entry holds a single value, so every read and write in this class uses value
            // index 0.
            journal = DiskLruCache.open(new File(filePath), 2, 1, MAX_SIZE);

            // Load order matters: loadMessageIds fills messages before it loads pendingIds,
            // because pending messages are resolved from the in-memory list.
            getSettings();
            getSession();
            getOperator();
            loadMessageIds();
            clearUpload();
        } catch (IOException ignored) {
        }
    }

    /**
     * Later calls return the first instance and ignore the context they pass.
     */
    public static MessageCache create(Context context) {
        if (instance == null) {
            instance = new MessageCache(context);
        }

        return instance;
    }

    /**
     * Returns null until create has run.
     */
    public static MessageCache getInstance() {
        return instance;
    }

    /**
     * A null editor means the cache could not give an editor for this key, and that is reported as
     * false. The field is replaced only after the commit succeeds.
     */
    @SuppressWarnings("WeakerAccess")
    public synchronized boolean saveSession(ErrorEvent session) {
        try {
            DiskLruCache.Editor editor = journal.edit(SESSION_KEY);

            if (editor == null) {
                return false;
            }

            // Closing before commit flushes the serialized bytes into the entry's file.
            ObjectOutputStream stream = new ObjectOutputStream(editor.newOutputStream(0));
            stream.writeObject(session);
            stream.close();

            editor.commit();
            this.session = session;

            return true;
        } catch (IOException ignored) {
            return false;
        }
    }

    /**
     * Same write-then-cache pattern as saveSession, under the settings key.
     */
    @SuppressWarnings("WeakerAccess")
    public synchronized boolean saveSettings(MessageListEvent settings) {
        try {
            DiskLruCache.Editor editor = journal.edit(SETTINGS_KEY);

            if (editor == null) {
                return false;
            }

            ObjectOutputStream stream = new ObjectOutputStream(editor.newOutputStream(0));
            stream.writeObject(settings);
            stream.close();

            editor.commit();
            this.settings = settings;

            return true;
        } catch (IOException ignored) {
            return false;
        }
    }

    /**
     * Only the upload currently tracked by uploadId can be updated. Its copy is read from disk,
     * given the URL and written back. Returns false when nothing is tracked, the ids differ or the
     * write fails.
     */
    public synchronized boolean saveUploadUrl(Upload upload, URL url) {
        Upload currentUpload = getUpload();

        if (currentUpload == null || !upload.getId().equals(currentUpload.getId())) {
            return false;
        }

        currentUpload.setUrl(url);
        return saveUpload(currentUpload);
    }

    /**
     * Sets sending to false and sent to !pending, then rewrites the message. When pending is true,
     * the id is also dropped from the persisted pending list and then from memory. Returns null
     * for an unknown id or any failed write, otherwise the updated cached message.
     */
    public synchronized Message acknowledgeMessage(Message message, boolean pending) {
        long messageId = message.getId();
        Message messageFound = getMessage(messageId);

        if (messageFound == null) {
            return null;
        }

        messageFound.setSending(false);
        messageFound.setSent(!pending);

        boolean saved = updateMessage(messageFound, false);

        // Short-circuiting means the pending list is rewritten only when pending is true and the
        // message save succeeded.
        if (!saved || (pending && !removePendingId(messageId))) {
            return null;
        }

        if (pending) {
            // Removing the same index from both pending lists keeps them paired.
            int pendingIndex = pendingIds.indexOf(messageId);

            if (pendingIndex > -1) {
                pendingIds.remove(pendingIndex);
                pendingMessages.remove(pendingIndex);
            }
        }

        return messageFound;
    }

    /**
     * Unknown ids are skipped. Results follow the order of the given ids and are the cached
     * objects themselves.
     */
    @SuppressWarnings("WeakerAccess")
    public synchronized List<Message> getMessagesByIds(List<Long> ids) {
        ArrayList<Message> messages = new ArrayList<>(ids.size());

        for (Long messageId : ids) {
            Message message = findMessage(messageId);

            if (message != null) {
                messages.add(message);
            }
        }

        return messages;
    }

    /**
     * The persisted id list is rewritten without the id first, and if that fails nothing else
     * changes. The message's own entry is removed next, and that result does not affect the return
     * value.
     */
    @SuppressWarnings("WeakerAccess")
    public synchronized boolean deleteMessage(long messageId) {
        if (!containsMessage(messageId)) {
            return false;
        }

        boolean removed = removeMessageId(messageId);

        if (!removed) {
            return false;
        }

        removeMessageFile(messageId);

        // Both lists are cut at one index to keep them parallel.
        int messageIndex = messageIds.indexOf(messageId);

        if (messageIndex > -1) {
            messageIds.remove(messageIndex);
            messages.remove(messageIndex);
        }

        return true;
    }

    /**
     * Inserts a new message in timestamp order. It works out grouping with the previous message,
     * saves the message, makes sure the operator is stored, persists the id list and, for
     * non-operator non-system messages, the pending list. Memory changes only after all of these
     * succeed. Returns false for a duplicate id or any failed step.
     */
    public synchronized boolean addMessage(Message message) {
        final long messageId = message.getId();

        if (containsMessage(messageId)) {
            return false;
        }

        // The sort runs on a copy so the live list stays untouched if a later write fails.
        // Collections.sort is stable, so with existing timestamps 10, 20 and 30 a new message at
        // 20 lands at index 2, after the existing 20.
        ArrayList<Message> loadedMessages = new ArrayList<>(messages);
        loadedMessages.add(message);
        Collections.sort(loadedMessages, (b1, b2) -> compareByDate(b1, b2));

        int messageIndex = loadedMessages.indexOf(message);
        boolean displayUpdated = false;
        Message toUpdate = null;
        Sender sender = message.getSender();
        boolean mine = message.isFromOperator();
        boolean sys = message.isSystem();
        // An operator is derived from the sender only for messages where isFromOperator() is true.
        Operator operator = !mine ? null : Operator.fromSender(sender);


        // A message with this reserved id is not grouped with the previous one
        if (message.getId() != -10003L) {
            String user = sender != null ? sender.getUserId() : null;
            Sender previousSender;
            String previousUser;
            // The neighbour just before the new message in time order. It is null at index 0, and
            // then the else branch below makes the message first of its group.
            toUpdate = messageIndex > 0 ? loadedMessages.get(messageIndex - 1) : null;

            previousSender = toUpdate != null ? toUpdate.getSender() : null;
            previousUser = previousSender != null ? previousSender.getUserId() : null;

            // Same user id, or both null, joins the previous group. The previous message stops
            // being last of its group and is rewritten to disk.
            if (toUpdate != null && (((user == null && previousUser == null) || (user != null && user.equals(previousUser))) || previousUser != null && previousUser.equals(user))) {
                toUpdate.setLastOfGroup(false);

                // If this rewrite fails, displayUpdated stays false and no update notification is
                // sent for that message.
                displayUpdated = updateMessage(toUpdate, false);
            } else {
                message.setFirstOfGroup(true);
            }
        }

        boolean messageSaved = saveMessage(message);

        if (messageSaved) {
            boolean operatorCached = false;
            // System and non-operator messages skip the operator step. An operator message needs a
            // non-null operator that either equals the cached one (checked with equals) or is
            // saved now.
            boolean operatorSaved = sys || !mine || operator != null && (isCurrentOperator(operator) || saveOperator(operator));

            if (operatorSaved) {
                // Persists the id list with the new id at the sorted index, while the in-memory
                // messageIds is still unchanged.
                operatorCached = insertId(messageId, messageIndex);
            }

            // For non-operator, non-system messages addPendingId must also succeed. It returns
            // false when the id is already pending or the write fails.
            if (operatorCached && (mine || sys || addPendingId(messageId))) {
                messageIds.add(messageIndex, messageId);

                if (!mine && !sys) {
                    pendingIds.add(messageId);
                    pendingMessages.add(message);
                }

                this.messages.add(messageIndex, message);

                if (displayUpdated) {
                    // Tells the display that the previous message's last-of-group flag changed.
                    ChatManager.getInstance().notifyMessageUpdated(toUpdate);
                }

                if (operator != null) {
                    this.operator = operator;
                }

                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Only one upload is tracked at a time, and clearUpload must run before a new one is accepted.
     * uploadId is set only after the upload is saved.
     */
    public synchronized boolean setCurrentUpload(Upload upload) {
        if (uploadId != null) {
            return false;
        }

        boolean saved = saveUpload(upload);

        if (saved) {
            uploadId = upload.getId();

            return true;
        }

        return false;
    }

    /**
     * Rewrites the entry and replaces the object at the id's index. With checkExistence false the
     * id must already be in messageIds, because indexOf would return -1 and set would throw
     * IndexOutOfBoundsException.
     */
    public synchronized boolean updateMessage(Message message, boolean checkExistence) {
        final long messageId = message.getId();

        if (checkExistence && !containsMessage(messageId)) {
            return false;
        }

        boolean saved = saveMessage(message);

        if (!saved) {
            return false;
        }

        int messageIndex = messageIds.indexOf(messageId);
        messages.set(messageIndex, message);

        return true;
    }

    // Saves the message and, when asked and not yet pending, queues it as pending instead of replacing it in place
    public synchronized boolean updateOrMarkPending(Message message, boolean checkExistence, boolean markPending) {
        final long messageId = message.getId();

        if (checkExistence && !containsMessage(messageId)) {
            return false;
        }

        boolean saved = saveMessage(message);

        if (!saved) {
            return false;
        }

        // A false from addPendingId covers both an already pending id and a failed write. Either
        // way the message is replaced in the main list instead.
        if (markPending && addPendingId(messageId)) {
            pendingIds.add(messageId);
            pendingMessages.add(message);
        } else {
            int messageIndex = messageIds.indexOf(messageId);
            messages.set(messageIndex, message);
        }

        return true;
    }

    /**
     * Marks each known message read and sets deliveredVisible to its earlier delivered state. For
     * a delivered one, earlier consecutive delivered messages lose their visible flag, so only the
     * newest in that run shows it. Returns false if any main update fails; neighbour failures
     * don't count.
     */
    public synchronized boolean updateMessagesStatus(List<Long> ids) {
        boolean success = true;

        for (long id : ids) {
            Message message = findMessage(id);

            if (message == null) {
                continue;
            }

            boolean wasDelivered = message.isDelivered();

            message.setRead(true);
            message.setDeliveredVisible(wasDelivered);

            if (!updateMessage(message, false)) {
                success = false;
            } else if (wasDelivered) {
                int messageIndex = messageIds.indexOf(id);
                // subList(0, index) excludes the message itself, and reversing walks from the
                // nearest earlier message. With A, B and C all delivered and A and B visible,
                // updating C hides B and then A, and the walk stops at the first undelivered
                // message.
                ArrayList<Message> distances = new ArrayList<>(messages.subList(0, messageIndex));
                ArrayList<Message> toUpdate = new ArrayList<>(0);

                Collections.reverse(distances);

                for (Message distanceMessage : distances) {
                    if (!distanceMessage.isDelivered()) {
                        break;
                    }

                    if (distanceMessage.isDeliveredVisible()) {
                        distanceMessage.setDeliveredVisible(false);
                        toUpdate.add(distanceMessage);
                    }
                }

                // The flags are flipped first and saved afterwards. A notification goes out only
                // for those whose write succeeded.
                for (Message distanceMessage : toUpdate) {
                    if (updateMessage(distanceMessage, false)) {
                        ChatManager.getInstance().notifyMessageUpdated(distanceMessage);
                    }
                }
            }
        }

        return success;
    }

    /**
     * Served from memory only and never reads the disk.
     */
    public synchronized Message getMessage(long messageId) {
        return findMessage(messageId);
    }

    /**
     * Returns true when nothing is tracked. If the journal reports nothing removed, uploadId stays
     * set and false is returned.
     */
    public synchronized boolean clearUpload() {
        if (uploadId == null) {
            return true;
        }

        try {
            boolean removed = journal.remove(UPLOAD_PREFIX + uploadId);

            if (!removed) {
                return false;
            }

            uploadId = null;

            return true;
        } catch (IOException ignored) {
        }

        return false;
    }

    /**
     * Without a session this returns true and leaves messages alone. Messages, operator and upload
     * are cleared before the session key, and && stops at the first failure, so the parts already
     * cleared stay cleared.
     */
    public synchronized boolean clearSession() {
        if (session == null) {
            return true;
        }

        try {
            boolean cleared = clearMessages() && clearOperator() && clearUpload();

            if (!cleared) {
                return false;
            }

            boolean removed = journal.remove(SESSION_KEY);

            if (!removed) {
                return false;
            }

            session = null;

            return true;
        } catch (IOException ignored) {
        }

        return false;
    }

    /**
     * Linear scan of the in-memory id list.
     */
    public synchronized boolean containsMessage(long messageId) {
        return messageIds.contains(messageId);
    }

    /**
     * A null operator is not cached, so each call goes back to disk until one is found. A missing
     * entry or a read failure gives null.
     */
    public synchronized Operator getOperator() {
        if (operator != null) {
            return operator;
        }

        try {
            DiskLruCache.Snapshot snapshot = journal.get(OPERATOR_KEY);

            if (snapshot == null) {
                operator = null;
            } else {
                // try-with-resources closes the stream, and with it the snapshot's input stream,
                // after reading.
                try (ObjectInputStream stream = new ObjectInputStream(snapshot.getInputStream(0))) {
                    operator = (Operator) stream.readObject();
                }
            }

            return operator;
        } catch (IOException | ClassNotFoundException ignored) {
            return operator = null;
        }
    }

    public synchronized boolean isPending(long messageId) {
        return pendingIds.contains(messageId);
    }

    /**
     * Not synchronized, but it copies the loaded list before walking it. Content is cast to
     * Attachment for each message whose hasAttachment() is true.
     */
    public ArrayList<Attachment> getAttachments() {
        ArrayList<Message> loadedMessages = new ArrayList<>(getLoadedMessages());
        ArrayList<Attachment> attachments = new ArrayList<>(loadedMessages.size());

        for (Message loadedMessage : loadedMessages) {
            if (loadedMessage.hasAttachment()) {
                attachments.add((Attachment) loadedMessage.getContent());
            }
        }

        return attachments;
    }

    /**
     * Built once from disk, in the order of messageIds. Ids whose entry can't be read are removed
     * from the in-memory id list only, which keeps the lists parallel. Returns the live list, so
     * callers copy it before iterating.
     */
    public synchronized ArrayList<Message> getLoadedMessages() {
        if (messages == null) {
            messages = new ArrayList<>(messageIds.size());

            ListIterator<Long> it = messageIds.listIterator();

            while (it.hasNext()) {
                Message message = readMessage(it.next());

                if (message != null) {
                    messages.add(message);
                } else {
                    it.remove();
                }
            }
        }

        return messages;
    }

    @SuppressWarnings("WeakerAccess")
    public synchronized TreeMap<Date, ArrayList<Message>> getMessagesByDate() {
        TreeMap<Date, ArrayList<Message>> messagesByDate = new TreeMap<>();
        ArrayList<Message> loadedMessages = new ArrayList<>(getLoadedMessages());
        Date lastDate = null;
        ArrayList<Message> messages = null;

        for (Message message : loadedMessages) {
            Date date = message.getTimestamp();

            if (lastDate == null) {
                messages = new ArrayList<>(Collections.singletonList(message));
            } else if (DateUtils.isSameDay(lastDate, date)) {
                messages.add(message);
                // continue skips the lastDate update, so each message is compared with the first
                // message of the current run.
                continue;
            } else {
                messagesByDate.put(lastDate, messages);
                messages = new ArrayList<>(Collections.singletonList(message));
            }

            lastDate = date;
        }

        // The last run is stored after the loop. With no messages, lastDate stays null and the map
        // is empty.
        if (lastDate != null && !messagesByDate.containsKey(lastDate)) {
            messagesByDate.put(lastDate, messages);
        }

        return messagesByDate;
    }

    /**
     * Built once by resolving pending ids against the in-memory messages, so messages must already
     * be loaded. Ids that don't resolve are dropped from memory only.
     */
    public synchronized ArrayList<Message> getPendingMessages() {
        if (pendingMessages == null) {
            pendingMessages = new ArrayList<>(pendingIds.size());

            ListIterator<Long> it = pendingIds.listIterator();

            while (it.hasNext()) {
                Message message = findMessage(it.next());

                if (message != null) {
                    pendingMessages.add(message);
                } else {
                    it.remove();
                }
            }
        }

        return pendingMessages;
    }

    /**
     * Reads the disk on every call. A missing entry or a read failure clears uploadId, which lets
     * setCurrentUpload accept a new upload.
     */
    public synchronized Upload getUpload() {
        if (uploadId == null) {
            return null;
        }

        try {
            DiskLruCache.Snapshot snapshot = journal.get(UPLOAD_PREFIX + uploadId);

            if (snapshot == null) {
                uploadId = null;
            } else {
                try (ObjectInputStream stream = new ObjectInputStream(snapshot.getInputStream(0))) {
                    return (Upload) stream.readObject();
                }
            }
        } catch (IOException | ClassNotFoundException ignored) {
            uploadId = null;
        }

        return null;
    }

    /**
     * Same lazy pattern as getOperator: null is not cached, and a read failure yields null.
     */
    public synchronized  ErrorEvent getSession() {
        if (session != null) {
            return session;
        }

        try {
            DiskLruCache.Snapshot snapshot = journal.get(SESSION_KEY);

            if (snapshot == null) {
                session = null;
            } else {
                try (ObjectInputStream stream = new ObjectInputStream(snapshot.getInputStream(0))) {
                    session = (ErrorEvent) stream.readObject();
                }
            }

            return session;
        } catch (IOException | ClassNotFoundException ignored) {
            session = null;
        }

        return null;
    }

    /**
     * Same lazy pattern as getSession, under the settings key.
     */
    public synchronized MessageListEvent getSettings() {
        if (settings != null) {
            return settings;
        }

        try {
            DiskLruCache.Snapshot snapshot = journal.get(SETTINGS_KEY);

            if (snapshot == null) {
                settings = null;
            } else {
                try (ObjectInputStream stream = new ObjectInputStream(snapshot.getInputStream(0))) {
                    settings = (MessageListEvent) stream.readObject();
                }
            }

            return settings;
        } catch (IOException | ClassNotFoundException ignored) {
            settings = null;
        }

        return null;
    }

    /**
     * Returns true as soon as any cached message reports isDelivered(), and iterates a copy of the
     * list.
     */
    public synchronized boolean hasUnreadMessages() {
        ArrayList<Message> loadedMessages = new ArrayList<>(messages);

        for (Message loadedMessage : loadedMessages) {

            if (loadedMessage.isDelivered()) {
                return true;
            }
        }

        return false;
    }

    /**
     * Two linear scans of the id list. The returned object is the cached one, so changes made to
     * it show in memory before any save.
     */
    private Message findMessage(long messageId) {
        if (!containsMessage(messageId)) {
            return null;
        }

        int messageIndex = messageIds.indexOf(messageId);

        return messages.get(messageIndex);
    }

    /**
     * Null for a missing entry, an I/O failure or an unknown class.
     */
    private Message readMessage(long messageId) {
        try {
            DiskLruCache.Snapshot snapshot = journal.get(MESSAGE_PREFIX + messageId);

            if (snapshot == null) {
                return null;
            }

            try (ObjectInputStream stream = new ObjectInputStream(snapshot.getInputStream(0))) {
                return (Message) stream.readObject();
            }
        } catch (IOException | ClassNotFoundException ignored) {
        }

        return null;
    }

    /**
     * Works on a copy: the persisted list gains the id, but memory is updated by the caller on
     * true. An id that is already present gives false without any write.
     */
    private boolean addPendingId(long messageId) {
        ArrayList<Long> ids = new ArrayList<>(pendingIds);

        if (ids.contains(messageId)) {
            return false;
        }

        ids.add(messageId);

        return savePendingIds(ids);
    }

    /**
     * Stored under UPLOAD_PREFIX + upload id, overwriting any earlier value for that id.
     */
    private boolean saveUpload(Upload upload) {
        try {
            DiskLruCache.Editor editor = journal.edit(UPLOAD_PREFIX + upload.getId());

            if (editor == null) {
                return false;
            }

            ObjectOutputStream stream = new ObjectOutputStream(editor.newOutputStream(0));
            stream.writeObject(upload);
            stream.close();

            editor.commit();

            return true;
        } catch (IOException ignored) {
            return false;
        }
    }

    /**
     * Runs once, while messageIds is null. The unchecked cast trusts that the entry holds a list
     * of Long. Any read failure starts an empty list. It then loads messages and pending ids, in
     * that order.
     */
    private ArrayList<Long> loadMessageIds() {
        if (messageIds == null) {
            try {
                DiskLruCache.Snapshot snapshot = journal.get(MESSAGES_KEY);

                if (snapshot == null) {
                    messageIds = new ArrayList<>(0);
                } else {
                    try (ObjectInputStream stream = new ObjectInputStream(snapshot.getInputStream(0))) {
                        messageIds = new ArrayList<>((List<Long>) stream.readObject());
                    }
                }
            } catch (IOException | ClassNotFoundException ignored) {
                messageIds = new ArrayList<>(0);
            }

            getLoadedMessages();
            loadPendingIds();
        }

        return messageIds;
    }

    /**
     * Same once-only pattern as loadMessageIds, followed by resolving the pending messages.
     */
    private ArrayList<Long> loadPendingIds() {
        if (pendingIds == null) {
            try {
                DiskLruCache.Snapshot snapshot = journal.get(PENDING_KEY);

                if (snapshot == null) {
                    pendingIds = new ArrayList<>(0);
                } else {
                    try (ObjectInputStream stream = new ObjectInputStream(snapshot.getInputStream(0))) {
                        pendingIds = new ArrayList<>((List<Long>) stream.readObject());
                    }
                }
            } catch (IOException | ClassNotFoundException ignored) {
                pendingIds = new ArrayList<>(0);
            }

            getPendingMessages();
        }

        return pendingIds;
    }

    /**
     * Replaces the whole persisted id list with the given one.
     */
    private boolean saveMessageIds(ArrayList<Long> ids) {
        try {
            DiskLruCache.Editor editor = journal.edit(MESSAGES_KEY);

            if (editor == null) {
                return false;
            }

            ObjectOutputStream stream = new ObjectOutputStream(editor.newOutputStream(0));
            stream.writeObject(ids);
            stream.close();

            editor.commit();

            return true;
        } catch (IOException ignored) {
            return false;
        }
    }

    /**
     * Each message has its own entry under MESSAGE_PREFIX + id, and saving overwrites it.
     */
    private boolean saveMessage(Message message) {
        try {
            DiskLruCache.Editor editor = journal.edit(MESSAGE_PREFIX + message.getId());

            if (editor == null) {
                return false;
            }

            ObjectOutputStream stream = new ObjectOutputStream(editor.newOutputStream(0));
            stream.writeObject(message);
            stream.close();

            editor.commit();

            return true;
        } catch (IOException ignored) {
            return false;
        }
    }

    /**
     * Persists a copy with the id at the sorted index and leaves messageIds for the caller to
     * update.
     */
    private boolean insertId(long messageId, int index) {
        ArrayList<Long> ids = new ArrayList<>(messageIds);
        ids.add(index, messageId);

        return saveMessageIds(ids);
    }

    private boolean savePendingIds(ArrayList<Long> ids) {
        try {
            DiskLruCache.Editor editor = journal.edit(PENDING_KEY);

            if (editor == null) {
                return false;
            }

            ObjectOutputStream stream = new ObjectOutputStream(editor.newOutputStream(0));
            stream.writeObject(ids);
            stream.close();

            editor.commit();

            return true;
        } catch (IOException ignored) {
            return false;
        }
    }

    private boolean removeMessageFile(long messageId) {
        try {
            return journal.remove(MESSAGE_PREFIX + messageId);
        } catch (IOException ignored) {
            return false;
        }
    }

    private boolean removePendingId(long messageId) {
        ArrayList<Long> ids = new ArrayList<>(pendingIds);
        // messageId is a long, so this resolves to remove(Object) on a boxed Long and removes the
        // value, not an index. A missing id still saves the unchanged list and returns true.
        ids.remove(messageId);

        return savePendingIds(ids);
    }

    private boolean removeMessageId(long messageId) {
        ArrayList<Long> ids = new ArrayList<>(messageIds);
        // As in removePendingId, this resolves to remove(Object) on the boxed id.
        ids.remove(messageId);

        return saveMessageIds(ids);
    }

    /**
     * Copies of both id lists are taken first, so the message entries can still be deleted after
     * the lists are gone. Entry removal results are ignored. Returns true at once when both
     * in-memory lists are empty.
     */
    private boolean clearMessages() {
        if (messages.isEmpty() && pendingMessages.isEmpty()) {
            return true;
        }

        ArrayList<Long> ids = new ArrayList<>(messageIds);
        ArrayList<Long> pendingIds = new ArrayList<>(this.pendingIds);

        boolean cleared = clearMessageIds() && clearPendingIds();

        if (!cleared) {
            return false;
        }

        messages = new ArrayList<>(0);

        for (Long id : ids) {
            removeMessageFile(id);
        }

        pendingMessages = new ArrayList<>(0);

        for (Long pendingId : pendingIds) {
            removeMessageFile(pendingId);
        }

        return true;
    }

    /**
     * An empty list needs no journal call and counts as cleared.
     */
    private boolean clearMessageIds() {
        if (messageIds.isEmpty()) {
            return true;
        }

        try {
            boolean removed = journal.remove(MESSAGES_KEY);

            if (!removed) {
                return false;
            }

            messageIds = new ArrayList<>(0);

            return true;
        } catch (IOException ignored) {
        }

        return false;
    }

    /**
     * Same as clearMessageIds for the pending key.
     */
    private boolean clearPendingIds() {
        if (pendingIds.isEmpty()) {
            return true;
        }

        try {
            boolean removed = journal.remove(PENDING_KEY);

            if (!removed) {
                return false;
            }

            pendingIds = new ArrayList<>(0);

            return true;
        } catch (IOException ignored) {
        }

        return false;
    }

    /**
     * Overwrites the single operator entry, and the caller updates the field.
     */
    private boolean saveOperator(Operator operator) {
        try {
            DiskLruCache.Editor editor = journal.edit(OPERATOR_KEY);

            if (editor == null) {
                return false;
            }

            ObjectOutputStream stream = new ObjectOutputStream(editor.newOutputStream(0));
            stream.writeObject(operator);
            stream.close();

            editor.commit();

            return true;
        } catch (IOException ignored) {
            return false;
        }
    }

    /**
     * Checks only the in-memory field, which getOperator fills from disk when an entry exists.
     */
    private boolean clearOperator() {
        if (operator == null) {
            return true;
        }

        try {
            boolean removed = journal.remove(OPERATOR_KEY);

            if (!removed) {
                return false;
            }

            operator = null;

            return true;
        } catch (IOException ignored) {
        }

        return false;
    }

    /**
     * Loads the operator from disk if none is cached, then compares with equals.
     */
    private boolean isCurrentOperator(Operator operator) {
        Operator currentOperator = getOperator();

        return currentOperator != null && currentOperator.equals(operator);
    }

    /**
     * Maps the timestamp difference to -1, 0 or 1. For example, 1000 vs 2500 ms gives -1500 and so
     * -1.
     */
    private static int compareByDate(Message message1, Message message2) {
        long time1 = message1.getTimestamp().getTime();
        long time2 = message2.getTimestamp().getTime();

        long diff = time1 - time2;

        return diff > 0 ? 1 : (diff < 0) ? -1 : 0;
    }
}
