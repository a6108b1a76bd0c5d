/*
 * Binds a badge's detail layout to its title, description, image, download and share buttons, and
 * its loading placeholder, each found once by id. Two inflate overloads share one path: the short
 * one passes no parent and never attaches. The loading field is a nested binding, so the view it
 * wraps must meet that binding's own type rule.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.galdeto.passenger.R;
import com.google.android.material.appbar.MaterialToolbar;

/** View binding of badge_detail.xml (a badge's details). */
public final class BadgeDetailBinding implements ViewBinding {
    @NonNull private final View rootView;
    @NonNull public final TextView tvTitle;
    @NonNull public final TextView tvDescription;
    @NonNull public final ImageView ivBadge;
    @NonNull public final Button btnDownload;
    @NonNull public final Button btnShare;
    @NonNull public final BadgeLoadingBinding loading;

    private BadgeDetailBinding(@NonNull View rootView) {
        this.rootView = rootView;
        tvTitle = rootView.findViewById(R.id.badge_detail_title);
        tvDescription = rootView.findViewById(R.id.badge_detail_description);
        ivBadge = rootView.findViewById(R.id.badge_detail_image);
        btnDownload = rootView.findViewById(R.id.badge_detail_download);
        btnShare = rootView.findViewById(R.id.badge_detail_share);
        // BadgeLoadingBinding.bind casts this view to ShimmerFrameLayout, so any other class under
        // this id throws ClassCastException.
        loading = BadgeLoadingBinding.bind(rootView.findViewById(R.id.badge_detail_loading));
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static BadgeDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout parameters from one, and the result
        // stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BadgeDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.badge_detail, parent, false);
        // A null parent skips attaching, even when attachToParent is true.
        if (attachToParent && parent != null) parent.addView(root);
        return new BadgeDetailBinding(root);
    }
}
