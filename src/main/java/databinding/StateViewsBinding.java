/*
 * Wraps an already inflated state block; there is no inflate, only bind, so the caller owns
 * inflation and attachment. The constructor hands the child with id shimmer to
 * MessageShimmerBinding.bind and keeps the content group and description image as plain Views.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import cab.snapp.retention.messagecenter.impl.R;

/** View binding of a state block: loading placeholder, content group and description image. */
public final class StateViewsBinding implements ViewBinding {
    @NonNull private final View rootView;
    @NonNull public final MessageShimmerBinding shimmer;
    @NonNull public final View groupContent;
    @NonNull public final View ivDescriptionImage;

    private StateViewsBinding(@NonNull View rootView) {
        this.rootView = rootView;
        // The nested binding is created here, once, with the shimmer child as its root.
        shimmer = MessageShimmerBinding.bind(rootView.findViewById(R.id.shimmer));
        groupContent = rootView.findViewById(R.id.group_content);
        ivDescriptionImage = rootView.findViewById(R.id.iv_description_image);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static StateViewsBinding bind(@NonNull View rootView) {
        return new StateViewsBinding(rootView);
    }
}
