/*
 * Holds the views of one guide page's layout, each found by id once when the binding is created.
 * The feedback block and the loading placeholder are wrapped in their own bindings, so their
 * children are reached through guideFeedback and guideDetailsShimmer. The constructor is private,
 * so inflate is the only way to get this binding, and it creates the layout and the binding
 * together.
 */
package guidebinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cab.tallano.snappuikit.toolbar.TallanoToolbar;
import guideresources.R;

/** View binding of view_guide_details.xml (one page of the guide). */
public final class GuideDetailsBinding implements ViewBinding {
    @NonNull private final View rootView;
    @NonNull public final TallanoToolbar toolbar;
    @NonNull public final TextView guideDetailsTitle;
    @NonNull public final TextView guideDetailsDescriptionTitle;
    @NonNull public final TextView guideDetailsDescriptions;
    @NonNull public final ImageView guideDetailsIllustration;
    @NonNull public final GuideFeedbackBinding guideFeedback;
    @NonNull public final GuideShimmerBinding guideDetailsShimmer;

    private GuideDetailsBinding(@NonNull View rootView) {
        this.rootView = rootView;
        toolbar = rootView.findViewById(R.id.guide_details_toolbar);
        guideDetailsTitle = rootView.findViewById(R.id.guide_details_title);
        guideDetailsDescriptionTitle = rootView.findViewById(R.id.guide_details_description_title);
        guideDetailsDescriptions = rootView.findViewById(R.id.guide_details_descriptions);
        guideDetailsIllustration = rootView.findViewById(R.id.guide_details_illustration);
        // The included feedback layout is found by its include id and handed to
        // GuideFeedbackBinding.bind, which looks up that block's own children.
        guideFeedback = GuideFeedbackBinding.bind(rootView.findViewById(R.id.guide_feedback));
        guideDetailsShimmer = GuideShimmerBinding.bind(rootView.findViewById(R.id.guide_details_shimmer));
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static GuideDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached, so the parent only supplies layout params; the root
        // is added afterwards only when attachToParent is set and a parent exists, and with a null
        // parent the root comes back detached.
        View root = inflater.inflate(R.layout.view_guide_details, parent, false);
        if (attachToParent && parent != null) parent.addView(root);
        return new GuideDetailsBinding(root);
    }
}
