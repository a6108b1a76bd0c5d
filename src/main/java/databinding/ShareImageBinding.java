/*
 * Wraps the badge share image layout: inflate builds the view tree, the private constructor looks
 * up the title, description and badge image once, and callers read them through the public fields.
 * getRoot hands back the inflated root so it can be attached or drawn.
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

/** View binding of share_image.xml (the image shared of a badge). */
public final class ShareImageBinding implements ViewBinding {
    @NonNull private final View rootView;
    @NonNull public final TextView tvTitle;
    @NonNull public final TextView tvDescription;
    @NonNull public final ImageView ivBadge;

    private ShareImageBinding(@NonNull View rootView) {
        this.rootView = rootView;
        tvTitle = rootView.findViewById(R.id.share_image_title);
        tvDescription = rootView.findViewById(R.id.share_image_description);
        ivBadge = rootView.findViewById(R.id.share_image_badge);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ShareImageBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout_ attributes produce no LayoutParams until
        // the view is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShareImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the new root rather than parent; parent,
        // when given, still supplies LayoutParams, and attaching is done by hand below.
        View root = inflater.inflate(R.layout.share_image, parent, false);
        if (attachToParent && parent != null) parent.addView(root);
        return new ShareImageBinding(root);
    }
}
