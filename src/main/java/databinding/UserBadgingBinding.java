/*
 * Inflates view_user_badging and finds its toolbar, description, badge list and loading block
 * once, in the private constructor, so callers reach them as final fields. Both inflate overloads
 * end in that constructor; the one-argument form inflates with no parent and attaches nothing.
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

/** View binding of view_user_badging.xml (the passenger's badges). */
public final class UserBadgingBinding implements ViewBinding {
    @NonNull private final View rootView;
    @NonNull public final MaterialToolbar toolbar;
    @NonNull public final TextView tvDescription;
    @NonNull public final RecyclerView rvBadges;
    @NonNull public final BadgeLoadingBinding loading;

    private UserBadgingBinding(@NonNull View rootView) {
        this.rootView = rootView;
        toolbar = rootView.findViewById(R.id.user_badging_toolbar);
        tvDescription = rootView.findViewById(R.id.tv_badging_description);
        rvBadges = rootView.findViewById(R.id.rv_badges);
        // The loading block gets its own binding, built by BadgeLoadingBinding.bind from the view
        // with id badging_loading.
        loading = BadgeLoadingBinding.bind(rootView.findViewById(R.id.badging_loading));
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static UserBadgingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserBadgingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while not attaching lets the inflater build layout params that fit that
        // parent; the next line decides whether to attach.
        View root = inflater.inflate(R.layout.view_user_badging, parent, false);
        if (attachToParent && parent != null) parent.addView(root);
        return new UserBadgingBinding(root);
    }
}
