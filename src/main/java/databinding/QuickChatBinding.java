/*
 * Inflates the in-ride quick chat layout, whose root is a QuickChatView, and resolves its toolbar,
 * driver avatar, name and plate views, two recycler views and a blocking view by id. inflate is
 * the only entry point: it adds the root to parent itself when asked and hands the cast root to
 * the private constructor, which runs every lookup.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cab.snapp.chat.impl.inride.units.quickchat.QuickChatView;
import cab.snapp.snappuikit.badgedImageButton.BadgedImageButton;
import cab.snapp.snappuikit.toolbar.SnappToolbar;
import resources.R;

/** Binding of the quick chat's layout (view_in_ride_quick_chat). */
public final class QuickChatBinding implements ViewBinding {
    @NonNull private final QuickChatView rootView;
    @NonNull public final SnappToolbar chatViewToolbar;
    @NonNull public final BadgedImageButton driverAssignedDriverAvatarBadgedImg;
    @NonNull public final TextView driverAssignedDriverName;
    @NonNull public final ImageView driverAssignedPlateNumber;
    @NonNull public final RecyclerView chatRv;
    @NonNull public final RecyclerView quickReplyRv;
    @NonNull public final View cheetahSendMsgBlockingView;

    private QuickChatBinding(@NonNull QuickChatView root) {
        // getRoot returns this typed field, so callers get the QuickChatView without casting.
        this.rootView = root;
        chatViewToolbar = root.findViewById(R.id.chat_view_toolbar);
        driverAssignedDriverAvatarBadgedImg = root.findViewById(R.id.driver_assigned_driver_avatar_badged_img);
        driverAssignedDriverName = root.findViewById(R.id.driver_assigned_driver_name);
        driverAssignedPlateNumber = root.findViewById(R.id.driver_assigned_plate_number);
        chatRv = root.findViewById(R.id.chat_rv);
        quickReplyRv = root.findViewById(R.id.quick_reply_rv);
        cheetahSendMsgBlockingView = root.findViewById(R.id.cheetah_send_msg_blocking_view);
    }

    @NonNull
    @Override
    public QuickChatView getRoot() {
        return rootView;
    }

    @NonNull
    public static QuickChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // R here is resources.R, so the layout and every id below come from that resource class.
        View root = inflater.inflate(R.layout.view_in_ride_quick_chat, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        // The cast throws ClassCastException unless the layout's root element is a QuickChatView;
        // this is checked here, before any lookup runs.
        return new QuickChatBinding((QuickChatView) root);
    }
}
