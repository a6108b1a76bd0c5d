/*
 * Collects the message center screen's toolbar, refresh container, message list, empty-state views
 * and loading placeholder. inflate inflates the layout detached, attaches it when asked and given
 * a parent, and delegates to bind; bind also accepts a view inflated elsewhere. The constructor
 * looks each child up once, and the placeholder is wrapped in its own nested binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import cab.snapp.retention.messagecenter.impl.R;
import cab.snapp.snappuikit.toolbar.SnappToolbar;

/** View binding of view_message_center.xml (the message center screen). */
public final class MessageCenterBinding implements ViewBinding {
    @NonNull private final View rootView;
    @NonNull public final SnappToolbar tbMessageCenter;
    @NonNull public final SwipeRefreshLayout swipeRefresh;
    @NonNull public final RecyclerView rvMessages;
    /**
     * A constraint Group, so setting its visibility shows or hides every empty-state view it
     * references together.
     */
    @NonNull public final Group gpEmptyState;
    @NonNull public final TextView tvEmptyStateDescription;
    @NonNull public final MessageShimmerBinding shimmer;

    private MessageCenterBinding(@NonNull View rootView) {
        this.rootView = rootView;
        tbMessageCenter = rootView.findViewById(R.id.tb_message_center);
        swipeRefresh = rootView.findViewById(R.id.swipe_refresh);
        rvMessages = rootView.findViewById(R.id.rv_messages);
        gpEmptyState = rootView.findViewById(R.id.gp_empty_state);
        tvEmptyStateDescription = rootView.findViewById(R.id.tv_empty_state_description);
        // The view with id shimmer becomes the root of a nested MessageShimmerBinding, reachable
        // through shimmer.getRoot().
        shimmer = MessageShimmerBinding.bind(rootView.findViewById(R.id.shimmer));
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static MessageCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_message_center, parent, false);
        if (attachToParent && parent != null) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static MessageCenterBinding bind(@NonNull View rootView) {
        return new MessageCenterBinding(rootView);
    }
}
