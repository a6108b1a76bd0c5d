/*
 * Binds the badges sharing screen: title, description, badge list, download and share buttons, and
 * a loading block held in a nested binding. Both inflate overloads end in the three-argument one,
 * which inflates multiple_badges detached, attaches it only when requested and a parent exists,
 * and then resolves every view by id in the constructor.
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

/** View binding of multiple_badges.xml (all earned badges to share). */
public final class MultipleBadgesBinding implements ViewBinding {
    @NonNull private final View rootView;
    @NonNull public final TextView tvTitle;
    @NonNull public final TextView tvDescription;
    @NonNull public final RecyclerView rvBadges;
    @NonNull public final Button btnDownload;
    @NonNull public final Button btnShare;
    /**
     * Nested binding over the view with id multiple_badges_loading; its own fields come from
     * BadgeLoadingBinding.bind.
     */
    @NonNull public final BadgeLoadingBinding loading;

    private MultipleBadgesBinding(@NonNull View rootView) {
        this.rootView = rootView;
        tvTitle = rootView.findViewById(R.id.multiple_badges_title);
        tvDescription = rootView.findViewById(R.id.multiple_badges_description);
        rvBadges = rootView.findViewById(R.id.multiple_badges_list);
        btnDownload = rootView.findViewById(R.id.multiple_badges_download);
        btnShare = rootView.findViewById(R.id.multiple_badges_share);
        loading = BadgeLoadingBinding.bind(rootView.findViewById(R.id.multiple_badges_loading));
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static MultipleBadgesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MultipleBadgesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false means the inflater never attaches; the parent only shapes the root's layout
        // params.
        View root = inflater.inflate(R.layout.multiple_badges, parent, false);
        if (attachToParent && parent != null) parent.addView(root);
        return new MultipleBadgesBinding(root);
    }
}
