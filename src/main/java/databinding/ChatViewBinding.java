/*
 * Inflates the in-ride chat layout and keeps direct references to fifteen of its child views, so
 * callers reach them through fields instead of repeated lookups. The static inflate method creates
 * the view tree, attaches it if asked, and passes the root to the private constructor. The
 * constructor resolves every field once with findViewById. The root is typed as ChatView, so
 * getRoot hands callers that custom view without a cast.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cab.snapp.chat.impl.inride.units.chat.ChatView;
import cab.snapp.snappuikit.badgedImageButton.BadgedImageButton;
import cab.snapp.snappuikit.input.SendMessageInput;
import cab.snapp.snappuikit.toolbar.SnappToolbar;
import cab.tallano.snappuikit.TallanoButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import resources.R;

/** Binding of the in-ride chat's layout (view_in_ride_chat). */
public final class ChatViewBinding implements ViewBinding {
    /**
     * Returned by getRoot and typed as the custom chat view rather than a plain View.
     */
    @NonNull private final ChatView rootView;
    @NonNull public final SnappToolbar chatViewToolbar;
    @NonNull public final BadgedImageButton driverAssignedDriverAvatarBadgedImg;
    @NonNull public final TextView driverAssignedDriverName;
    @NonNull public final ImageView driverAssignedPlateNumber;
    @NonNull public final RecyclerView chatRv;
    @NonNull public final ProgressBar chatLoading;
    @NonNull public final TextView chatEmptyMessage;
    @NonNull public final ImageView chatErrorImage;
    @NonNull public final TextView chatErrorTitle;
    @NonNull public final TextView chatGuideMessage;
    @NonNull public final TallanoButton retryButton;
    @NonNull public final ExtendedFloatingActionButton chatReportFab;
    @NonNull public final RecyclerView quickReplyRv;
    @NonNull public final TallanoButton liveLocationBtn;
    @NonNull public final SendMessageInput sendMsgIb;

    /**
     * Each lookup searches the root's subtree and stores the first view with that id. The
     * references stay fixed for the binding's lifetime, so a newly inflated tree needs a new
     * binding.
     */
    private ChatViewBinding(@NonNull ChatView root) {
        this.rootView = root;
        chatViewToolbar = root.findViewById(R.id.chat_view_toolbar);
        driverAssignedDriverAvatarBadgedImg = root.findViewById(R.id.driver_assigned_driver_avatar_badged_img);
        driverAssignedDriverName = root.findViewById(R.id.driver_assigned_driver_name);
        driverAssignedPlateNumber = root.findViewById(R.id.driver_assigned_plate_number);
        chatRv = root.findViewById(R.id.chat_rv);
        chatLoading = root.findViewById(R.id.chat_loading);
        chatEmptyMessage = root.findViewById(R.id.chat_empty_message);
        chatErrorImage = root.findViewById(R.id.chat_error_image);
        chatErrorTitle = root.findViewById(R.id.chat_error_title);
        chatGuideMessage = root.findViewById(R.id.chat_guide_message);
        retryButton = root.findViewById(R.id.retry_button);
        chatReportFab = root.findViewById(R.id.chat_report_fab);
        quickReplyRv = root.findViewById(R.id.quick_reply_rv);
        liveLocationBtn = root.findViewById(R.id.live_location_btn);
        sendMsgIb = root.findViewById(R.id.send_msg_ib);
    }

    @NonNull
    @Override
    public ChatView getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build the root's layout params from its layout
        // attributes. Passing false stops the inflater from attaching the view, so the check below
        // decides that.
        View root = inflater.inflate(R.layout.view_in_ride_chat, parent, false);
        // If parent is null while attachToParent is true, the view is returned detached and no
        // error is raised.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        // The cast requires the layout's root element to be a ChatView; any other root type throws
        // ClassCastException here.
        return new ChatViewBinding((ChatView) root);
    }
}
