/*
 * Holds direct references to the views of the badge grid layout so callers reach them without
 * repeated lookups. The inflate methods build the layout, optionally add it to a parent, and pass
 * its root to the private constructor, which looks up each view by id once. The two ViewStub
 * fields stay unexpanded, so their error layouts appear only once a caller inflates them.
 */
package badgingbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.galdeto.passenger.R;
import com.google.android.material.appbar.MaterialToolbar;
import databinding.BadgeLoadingBinding;

/** View binding of view_user_badging_grid.xml (the passenger's badges as a grid). */
public final class UserBadgingBinding implements ViewBinding {
    @NonNull private final View rootView;
    @NonNull public final MaterialToolbar toolbar;
    @NonNull public final TextView tvDescription;
    @NonNull public final RecyclerView rvBadges;
    @NonNull public final BadgeLoadingBinding loading;
    @NonNull public final ViewStub viewStubConnectionError;
    @NonNull public final ViewStub viewStubServerError;
    @NonNull public final View shareBadgesConstrainLayout;
    @NonNull public final Button btnBadgesDetail;

    /**
     * Each lookup runs once against the given root, and the fields are final, so the binding
     * reflects the view tree as it stood at construction.
     */
    private UserBadgingBinding(@NonNull View rootView) {
        this.rootView = rootView;
        toolbar = rootView.findViewById(R.id.badge_grid_toolbar);
        tvDescription = rootView.findViewById(R.id.badge_grid_description);
        rvBadges = rootView.findViewById(R.id.badge_grid_list);
        // The loading area is wrapped in its own binding rather than kept as a plain view.
        loading = BadgeLoadingBinding.bind(rootView.findViewById(R.id.badge_grid_loading));
        viewStubConnectionError = rootView.findViewById(R.id.badge_grid_connection_error);
        viewStubServerError = rootView.findViewById(R.id.badge_grid_server_error);
        shareBadgesConstrainLayout = rootView.findViewById(R.id.badge_grid_share_bar);
        btnBadgesDetail = rootView.findViewById(R.id.badge_grid_share_button);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static UserBadgingBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is neither attached nor given layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserBadgingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false makes the call return the layout root itself, not
        // the parent; attaching happens by hand on the next line, and a null parent simply skips
        // it.
        View root = inflater.inflate(R.layout.view_user_badging_grid, parent, false);
        if (attachToParent && parent != null) parent.addView(root);
        return new UserBadgingBinding(root);
    }
}
