/*
 * Inflates the shared badge layout and resolves its title, description, badge image and container
 * by id. Both inflate overloads end in the three-argument one. It inflates against parent without
 * attaching, adds the root only when asked and parent is non-null, and hands the root to the
 * private constructor.
 */
package databinding;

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

/** View binding of share_badge.xml (the image shared of a badge). */
public final class ShareBadgeBinding implements ViewBinding {
    @NonNull private final View rootView;
    @NonNull public final TextView tvTitle;
    @NonNull public final TextView tvDescription;
    @NonNull public final ImageView ivBadge;
    @NonNull public final View shadowContainer;

    private ShareBadgeBinding(@NonNull View rootView) {
        this.rootView = rootView;
        // Field names differ from the ids: tvTitle reads share_badge_title and shadowContainer
        // reads share_badge_container.
        tvTitle = rootView.findViewById(R.id.share_badge_title);
        tvDescription = rootView.findViewById(R.id.share_badge_description);
        ivBadge = rootView.findViewById(R.id.share_badge_image);
        shadowContainer = rootView.findViewById(R.id.share_badge_container);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ShareBadgeBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has nothing to resolve the root's layout attributes
        // against, so they are dropped and the view is never attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShareBadgeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.share_badge, parent, false);
        if (attachToParent && parent != null) parent.addView(root);
        return new ShareBadgeBinding(root);
    }
}
