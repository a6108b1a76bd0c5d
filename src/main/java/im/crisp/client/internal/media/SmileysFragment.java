/*
 * Shows the list from Emoticon.getList() as an 8-column grid in a RecyclerView, with gaps added by
 * SpacingDecoration. A SmileysAdapter is made on attach and paired with a new GridLayoutManager in
 * each onCreateView. While started, the fragment is registered with ChatManager, and a message
 * list event is posted to the UI thread, where it routes through refreshSmileys to
 * onSmileysLoaded. SpacingDecoration uses the same SPAN_COUNT as the grid to tell rows apart.
 */
package im.crisp.client.internal.media;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import im.crisp.client.R;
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
import im.crisp.client.internal.data.Message;
import im.crisp.client.internal.events.MessageEvent;
import im.crisp.client.internal.smiley.SmileysAdapter;
import im.crisp.client.internal.ui.DisplayUtils;
import im.crisp.client.internal.ui.Emoticon;

import java.util.List;

public final class SmileysFragment extends Fragment {
    @NonNull
    private static final String TAG = SmileysFragment.class.getSimpleName();

    /**
     * Number of grid columns. SpacingDecoration divides positions by this to find a row, so the
     * grid and the decoration must share the value.
     */
    private static final int SPAN_COUNT = 8;

    /**
     * Gap between cells in dp, converted to pixels once per view in onCreateView.
     */
    private static final int SPACING_DP = 10;

    private GridLayoutManager layoutManager;
    private SmileysAdapter adapter;

    @NonNull
    private final ChatEventListener eventListener = new ChatEventListener() {
        @Override
        public void onConnected() {
            // Empty body
        }

        @Override
        public void onMessageSent(@Nullable Message message) {
            // Empty body
        }

        @Override
        public void onMessageEvent(@Nullable MessageEvent.Data event) {
            // Empty body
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
            final Activity activity = getActivity();
            if (activity != null) {
                activity.runOnUiThread(this::reloadSmileys);
            }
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
            // Empty body
        }

        @Override
        public void onLoadingChanged(boolean loading) {
            // Empty body
        }

        @Override
        public void onDisconnected() {
            // Empty body
        }

        @Override
        public void onMessageAdded(@Nullable Message message) {
            // Empty body
        }

        @Override
        public void onReset() {
            // Empty body
        }

        @Override
        public void onMessageAcknowledged(@NonNull Message message) {
            // Empty body
        }

        @Override
        public void onClear() {
            // Empty body
        }

        @Override
        public void onMessageUpdated(@NonNull Message message) {
            // Empty body
        }

        @Override
        public void onMessageInserted(@NonNull Message message) {
            // Empty body
        }

        @Override
        public void onMessageDeleted(@NonNull Message message) {
            // Empty body
        }

        private void reloadSmileys() {
            refreshSmileys(SmileysFragment.this);
        }
    };

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The adapter is created per attach, before any view exists. onCreateView creates a new
        // layout manager for each view and hands both to the RecyclerView.
        adapter = new SmileysAdapter(Emoticon.getList());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View layout = inflater.inflate(R.layout.crisp_fragment_smileys, container, false);
        final RecyclerView recyclerView = layout.findViewById(R.id.crisp_recycler_smileys);

        // A new layout manager for each view, because a GridLayoutManager can serve only one
        // RecyclerView at a time.
        layoutManager = new GridLayoutManager(inflater.getContext(), SPAN_COUNT);
        recyclerView.setLayoutManager(layoutManager);
        // Added once to each freshly inflated RecyclerView, so decorations do not pile up. The
        // converted pixel value is cast to int, which drops any fraction.
        recyclerView.addItemDecoration(new SmileysFragment.SpacingDecoration((int) DisplayUtils.dpToPx(SPACING_DP)));
        recyclerView.setAdapter(adapter);

        onSmileysLoaded();

        return layout;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with the removal in onStop, so ChatManager holds the listener only while the
        // fragment is started.
        ChatManager.getInstance().addListener(eventListener);
    }

    @Override
    public void onStop() {
        super.onStop();
        ChatManager.getInstance().removeListener(eventListener);
    }

    private void onSmileysLoaded() {
        // Intentionally empty
    }

    private static void refreshSmileys(@NonNull SmileysFragment fragment) {
        fragment.onSmileysLoaded();
    }

    /**
     * Spaces grid cells with half the gap on each side horizontally and a full gap above every row
     * except the first, with no bottom offset.
     */
    public static final class SpacingDecoration extends RecyclerView.ItemDecoration {
        private final int spacing;

        public SpacingDecoration(final int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(
                @NonNull Rect outRect,
                @NonNull View view,
                @NonNull RecyclerView parent,
                @NonNull RecyclerView.State state
        ) {
            // Two halves meet between neighbours to make one full gap, and the outer edges get
            // half. Example: spacing 30 px gives 15 px on each side, so 30 px between cells. An
            // odd value loses a pixel: 31 gives 15 per side.
            outRect.right = spacing / 2;
            outRect.left = spacing / 2;
            outRect.bottom = 0;

            final int position = parent.getChildLayoutPosition(view);
            // Holds the row index, not a remainder, by integer division by SPAN_COUNT. Example
            // with 8 columns: positions 0 to 7 give 0, and position 8 gives 1. NO_POSITION (-1)
            // also gives 0 because Java division truncates toward zero, so such a view gets no top
            // gap.
            final int modulo = position / SPAN_COUNT;

            // No top spacing on the first row
            if (modulo == 0) {
                outRect.top = 0;
            } else {
                // Rows after the first get a full gap above and none below, so the space between
                // rows equals spacing.
                outRect.top = spacing;
            }
        }
    }
}
