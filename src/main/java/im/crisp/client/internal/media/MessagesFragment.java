/*
 * Shows the conversation in a RecyclerView fed by a MessagesAdapter built from MessageCache's
 * messages by date. The adapter is created on attach, rebuilt on every start and cleared on
 * detach, and each listener helper checks it for null. While started, ChatManager callbacks are
 * posted to the UI thread and forwarded to the adapter. Added and inserted messages are appended
 * with a scroll to the bottom, sent and acknowledged messages update status, updates and deletes
 * pass straight through, and events attach after the current last position.
 */
package im.crisp.client.internal.media;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import im.crisp.client.R;
import im.crisp.client.internal.adapter.MessagesAdapter;
import im.crisp.client.internal.content.Attachment;
import im.crisp.client.internal.attachment.UploadedAttachment;
import im.crisp.client.internal.chat.ChatManager;
import im.crisp.client.internal.chat.ChatManager.ChatEventListener;
import im.crisp.client.internal.event.AvailabilityEvent;
import im.crisp.client.internal.event.ErrorEvent;
import im.crisp.client.internal.event.MessageListEvent;
import im.crisp.client.internal.event.OperatorEvent;
import im.crisp.client.internal.event.ReadEvent;
import im.crisp.client.internal.event.TypingEvent;
import im.crisp.client.internal.image.MessageCache;
import im.crisp.client.internal.data.Message;
import im.crisp.client.internal.events.MessageEvent;
import im.crisp.client.internal.ui.Emoticon;

import java.util.List;

public final class MessagesFragment extends Fragment {

    /**
     * RecyclerView adapter for all messages.
     */
    @Nullable
    private MessagesAdapter adapter;

    /**
     * Messages RecyclerView.
     */
    private RecyclerView recyclerView;

    /**
     * Eight callbacks act, and each posts to the activity's UI thread because adapter and
     * RecyclerView changes must happen there. With no activity, the update is dropped.
     */
    @NonNull
    private final ChatEventListener eventListener = new ChatEventListener() {
        @Override
        public void onConnected() {
            // Empty body
        }

        @Override
        public void onMessageSent(@Nullable Message message) {
            final Activity activity = getActivity();
            if (activity != null) {
                activity.runOnUiThread(() -> updateMessageStatus(message));
            }
        }

        @Override
        public void onMessageEvent(@Nullable MessageEvent.Data event) {
            final Activity activity = getActivity();
            if (activity != null) {
                activity.runOnUiThread(() -> appendEvent(event));
            }
        }

        @Override
        public void onAttachmentReceived(@Nullable Attachment attachment) {
            // Empty body
        }

        @Override
        public void onAttachmentUploaded(@Nullable UploadedAttachment attachment) {
            // Empty body
        }

        @Override
        public void onOperatorEvent(@Nullable OperatorEvent event) {
            // Empty body
        }

        @Override
        public void onTyping(@Nullable TypingEvent event) {
            // Empty body
        }

        @Override
        public void onRead(@Nullable ReadEvent event) {
            // Empty body
        }

        @Override
        public void onAvailability(@Nullable AvailabilityEvent event) {
            // Empty body
        }

        @Override
        public void onError(@Nullable ErrorEvent event) {
            // Empty body
        }

        @Override
        public void onMessageList(@Nullable MessageListEvent event) {
            // Empty body
        }

        @Override
        public void onEmoticon(@Nullable Emoticon event) {
            // Empty body
        }

        @Override
        public void onFailure(@NonNull Throwable error) {
            // Empty body
        }

        @Override
        public void onMessageIdsLoaded(@NonNull List<Long> ids) {
            final Activity activity = getActivity();
            if (activity != null) {
                activity.runOnUiThread(() -> loadMessageIds(ids));
            }
        }

        @Override
        public void onLoadingChanged(boolean loading) {
            // Empty block
        }

        @Override
        public void onDisconnected() {
            // Empty body
        }

        @Override
        public void onMessageAdded(@Nullable Message message) {
            final Activity activity = getActivity();
            if (activity != null) {
                activity.runOnUiThread(() -> addMessage(message));
            }
        }

        @Override
        public void onReset() {
            // Empty body
        }

        @Override
        public void onMessageAcknowledged(@NonNull Message message) {
            final Activity activity = getActivity();
            if (activity != null) {
                activity.runOnUiThread(() -> acknowledgeMessage(message));
            }
        }

        @Override
        public void onClear() {
            // Empty body
        }

        @Override
        public void onMessageUpdated(@NonNull Message message) {
            final Activity activity = getActivity();
            if (activity != null) {
                activity.runOnUiThread(() -> updateMessage(message));
            }
        }

        @Override
        public void onMessageInserted(@NonNull Message message) {
            final Activity activity = getActivity();
            if (activity != null) {
                activity.runOnUiThread(() -> addMessageAndScroll(message));
            }
        }

        @Override
        public void onMessageDeleted(@NonNull Message message) {
            final Activity activity = getActivity();
            if (activity != null) {
                activity.runOnUiThread(() -> deleteMessage(message));
            }
        }

        private void loadMessageIds(@NonNull List<Long> ids) {
            if (adapter != null) {
                adapter.loadMessageIds(ids);
            }
        }

        // Serves onMessageAdded. Unlike addMessageAndScroll, it also reports the message to
        // ChatManager as displayed, and only when an adapter exists to show it.
        private void addMessage(@Nullable Message message) {
            if (adapter != null) {
                adapter.addMessage(message);
                refreshScroll(MessagesFragment.this);

                ChatManager.getInstance().notifyMessageDisplayed(message);
            }
        }

        // Serves onMessageInserted: the message is added and scrolled to, but it is not reported
        // as displayed.
        private void addMessageAndScroll(@NonNull Message message) {
            if (adapter != null) {
                adapter.addMessage(message);
                refreshScroll(MessagesFragment.this);
            }
        }

        private void acknowledgeMessage(@NonNull Message message) {
            if (adapter != null) {
                adapter.acknowledgeMessage(message);
            }
        }

        private void appendEvent(@Nullable MessageEvent.Data event) {
            if (adapter != null) {
                // Read before addEvent, so the scroll targets the position the adapter reported
                // before the event was added. A value of -1 means there is nothing to attach the
                // event to, and the event is dropped.
                final int lastPosition = adapter.getLastPosition();
                if (lastPosition == -1) {
                    return;
                }

                adapter.addEvent(event);
                recyclerView.scrollToPosition(lastPosition);
            }
        }

        private void updateMessage(@NonNull Message message) {
            if (adapter != null) {
                adapter.updateMessage(message);
            }
        }

        private void updateMessageStatus(@NonNull Message message) {
            if (adapter != null) {
                adapter.updateMessageStatus(message);
            }
        }

        private void deleteMessage(@NonNull Message message) {
            if (adapter != null) {
                adapter.deleteMessage(message);
            }
        }
    };

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Builds a first adapter so onCreateView has one to set; onStart replaces it before
        // listening.
        adapter = new MessagesAdapter(MessageCache.getInstance().getMessagesByDate());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View emoticonsLayout = inflater.inflate(R.layout.crisp_fragment_messages, container, false);

        recyclerView = emoticonsLayout.findViewById(R.id.crisp_fragment_messages);
        // Sets whichever adapter onAttach or the last onStart built; onStart sets it again to swap
        // in the fresh one.
        recyclerView.setAdapter(adapter);
        // Jumps to the last adapter item as soon as the view is built.
        scrollToLatest();

        return emoticonsLayout;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Uses the recyclerView assigned in onCreateView. Clearing both references means UI-thread
        // updates still queued from the listener see a null adapter and do nothing.
        recyclerView.setAdapter(null);
        adapter = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Updates arrive only between onStart and onStop. The adapter is rebuilt from the message
        // cache here so that messages cached meanwhile appear.
        adapter = new MessagesAdapter(MessageCache.getInstance().getMessagesByDate());
        recyclerView.setAdapter(adapter);
        scrollToLatest();
        // Registered after the new adapter is in place, so every forwarded update lands on the
        // adapter just built.
        ChatManager.getInstance().addListener(eventListener);
    }

    @Override
    public void onStop() {
        super.onStop();
        ChatManager.getInstance().removeListener(eventListener);
    }

    private void scrollToLatest() {
        if (adapter != null) {
            // Targets getItemCount() - 1, the last item; with an empty adapter this passes -1.
            recyclerView.scrollToPosition(adapter.getItemCount() - 1);
        }
    }

    /**
     * Static helper that the listener's add paths use to scroll the given fragment to its last
     * item.
     */
    static void refreshScroll(@NonNull MessagesFragment fragment) {
        fragment.scrollToLatest();
    }
}
