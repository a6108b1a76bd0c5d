/*
 * Hosts a two-tab picker that switches between a smileys panel and a GIFs panel, each a child
 * fragment placed in its own FrameLayout. The two checkboxes act as tabs: a check change sets
 * selectedType, and selectTab shows one placeholder, hides the other and disables the checked box.
 * While started, the fragment listens to ChatManager: a received attachment resets the tab to
 * smileys, and a message list recolours the views, both on the UI thread. Tapping the background
 * asks ChatManager to hide the media selection.
 */
package im.crisp.client.internal.media;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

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
import im.crisp.client.internal.ui.AvatarPlaceholderDrawable;
import im.crisp.client.internal.ui.DisplayUtils;
import im.crisp.client.internal.ui.Emoticon;
import im.crisp.client.internal.ui.ThemeStyles;

import java.util.List;

public final class MediaSelectionFragment extends Fragment {
    /**
     * Tappable backdrop whose click handler hides the picker through ChatManager rather than
     * through this fragment.
     */
    private FrameLayout background;

    private View separator;

    private AppCompatCheckBox smileysCheckBox;
    private AppCompatCheckBox gifsCheckBox;

    /**
     * Containers for the child fragments added in addPlaceholders; selectTab makes one of them
     * VISIBLE and the other GONE.
     */
    private FrameLayout smileysPlaceholder;
    private FrameLayout gifsPlaceholder;

    /**
     * Tab that selectTab applies. A new instance starts on SMILEYS, and onCreateView applies it
     * before any listener is bound.
     */
    private MediaType selectedType = MediaType.SMILEYS;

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
            final Activity activity = getActivity();
            if (activity != null) {
                activity.runOnUiThread(() -> {
                    // A received attachment returns the picker to the smileys tab even when GIFs
                    // was showing.
                    selectedType = MediaType.SMILEYS;
                    selectTab();
                });
            }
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
                // refreshTheme reaches applyTheme through the static helper, and applyTheme skips
                // its work when the fragment is no longer added.
                activity.runOnUiThread(this::refreshTheme);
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

        private void refreshTheme() {
            applyThemeChange(MediaSelectionFragment.this);
        }
    };

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.crisp_fragment_media_selection, container, false);

        background = view.findViewById(R.id.crisp_background_media_selection);
        separator = view.findViewById(R.id.crisp_separator_media_selection);

        smileysCheckBox = view.findViewById(R.id.crisp_checkbox_smileys);
        gifsCheckBox = view.findViewById(R.id.crisp_checkbox_gifs);

        smileysPlaceholder = view.findViewById(R.id.crisp_fragment_smileys_placeholder);
        gifsPlaceholder = view.findViewById(R.id.crisp_fragment_gifs_placeholder);

        // Child fragments are added only on a first creation. After a state restore, the child
        // FragmentManager re-adds them itself, so adding them again would stack a second smileys
        // and GIFs fragment in each placeholder.
        if (savedInstanceState == null) {
            addPlaceholders();
        }

        // selectTab runs before bindListeners, so its setChecked calls here fire no check-change
        // callbacks.
        selectTab();
        applyTheme();
        bindListeners();

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered here and removed in onStop, so callbacks that touch views arrive only after
        // onCreateView has assigned them.
        ChatManager.getInstance().addListener(eventListener);
    }

    @Override
    public void onStop() {
        super.onStop();
        ChatManager.getInstance().removeListener(eventListener);
    }

    /**
     * Static entry point that the listener's refreshTheme uses to re-run applyTheme on the given
     * fragment.
     */
    static void applyThemeChange(@NonNull MediaSelectionFragment fragment) {
        fragment.applyTheme();
    }

    private void addPlaceholders() {
        final FragmentManager fragmentManager = getChildFragmentManager();
        final FragmentTransaction transaction = fragmentManager.beginTransaction();

        // Each panel gets its own container id; switching tabs later toggles the visibility of
        // these containers, not of the fragments.
        transaction.add(R.id.crisp_fragment_smileys_placeholder, new SmileysFragment());
        transaction.add(R.id.crisp_fragment_gifs_placeholder, new GifsFragment());

        // commit() schedules the transaction asynchronously, so the children are not yet attached
        // when onCreateView returns.
        transaction.commit();
    }

    private void bindListeners() {
        background.setOnClickListener(MediaSelectionFragment::onCloseClick);
        smileysCheckBox.setOnCheckedChangeListener(this::onSmileysChecked);
        gifsCheckBox.setOnCheckedChangeListener(this::onGifsChecked);
    }

    @SuppressWarnings("unused")
    private static void onCloseClick(@NonNull View view) {
        final ChatManager manager = ChatManager.getInstance();
        manager.showMediaSelection(false);
    }

    @SuppressWarnings("unused")
    private void onSmileysChecked(@NonNull CompoundButton buttonCompat, boolean checked) {
        // Uncheck events are ignored. selectTab calls setChecked(false) on the other box, which
        // re-enters the other handler with checked false and stops there, so no loop forms.
        if (checked) {
            selectedType = MediaType.SMILEYS;
            selectTab();
        }
    }

    @SuppressWarnings("unused")
    private void onGifsChecked(@NonNull CompoundButton buttonCompat, boolean checked) {
        // Same rule as the smileys handler: only a check selects GIFS, and the uncheck fired by
        // selectTab ends here.
        if (checked) {
            selectedType = MediaType.GIFS;
            selectTab();
        }
    }

    /**
     * Drives both tabs from selectedType: the chosen box is checked and disabled so a second tap
     * cannot uncheck it, and the other is unchecked and enabled. Example: with GIFS, smileys is
     * unchecked and enabled, gifs is checked and disabled, the smileys container is GONE and the
     * GIFs container VISIBLE.
     */
    private void selectTab() {
        final FrameLayout toShow;
        switch (selectedType) {
            case SMILEYS: {
                gifsCheckBox.setChecked(false);
                smileysCheckBox.setChecked(true);
                gifsCheckBox.setEnabled(true);
                smileysCheckBox.setEnabled(false);
                gifsPlaceholder.setVisibility(View.GONE);
                toShow = smileysPlaceholder;
                break;
            }
            case GIFS: {
                smileysCheckBox.setChecked(false);
                gifsCheckBox.setChecked(true);
                gifsCheckBox.setEnabled(false);
                smileysCheckBox.setEnabled(true);
                smileysPlaceholder.setVisibility(View.GONE);
                toShow = gifsPlaceholder;
                break;
            }
            // Any other MediaType value leaves every view as it is.
            default:
                return;
        }

        toShow.setVisibility(View.VISIBLE);
    }

    private void applyTheme() {
        // Guards calls that come from the listener: getResources needs an attached host context
        // and throws without one.
        if (!isAdded()) {
            return;
        }

        // Colours come from the shared ThemeStyles theme colour, so calling this again after a
        // theme change recolours the separator and the tab tints.
        final ThemeStyles.ThemeColor themeColor = ThemeStyles.ThemeColor.getThemeColor();

        final int primary = themeColor.getRegular();
        final int whiteRegular = getResources().getColor(R.color.crisp_white_regular);

        separator.setBackgroundColor(themeColor.getShade600());

        // Each tab gets its own drawable built from whiteRegular and 2 dp converted to pixels; the
        // tint list below recolours it by check state.
        smileysCheckBox.setBackgroundDrawable(new AvatarPlaceholderDrawable(whiteRegular, DisplayUtils.dpToPx(2)));
        gifsCheckBox.setBackgroundDrawable(new AvatarPlaceholderDrawable(whiteRegular, DisplayUtils.dpToPx(2)));

        // State specs are matched in order and the first match wins: a checked box takes the
        // primary colour, and the empty spec, which matches every state, gives white to the rest.
        // The empty spec must stay last, or it would shadow the checked one.
        final ColorStateList checkBoxColors = new ColorStateList(
                new int[][]{
                        new int[]{android.R.attr.state_checked},
                        new int[]{},
                },
                new int[]{
                        primary,
                        whiteRegular,
                }
        );

        ViewCompat.setBackgroundTintList(smileysCheckBox, checkBoxColors);
        ViewCompat.setBackgroundTintList(gifsCheckBox, checkBoxColors);
    }


    /**
     * Values that selectTab handles; each maps to one checkbox and one placeholder.
     */
    public enum MediaType {
        SMILEYS,
        GIFS,
    }
}
