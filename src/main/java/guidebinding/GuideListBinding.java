/*
 * Holds the views of the guide's list page: toolbar, page description, the RecyclerView of pages
 * and the loading placeholder, each found by id once when the binding is created. The placeholder
 * is wrapped in a GuideShimmerBinding of its own. The constructor is private, so inflate, which
 * creates the layout and this binding together, is the only way to get one.
 */
package guidebinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cab.tallano.snappuikit.toolbar.TallanoToolbar;
import guideresources.R;

/** View binding of view_guide_list.xml (the guide's list of pages). */
public final class GuideListBinding implements ViewBinding {
    @NonNull private final View rootView;
    @NonNull public final TallanoToolbar toolbar;
    @NonNull public final TextView pageDescription;
    @NonNull public final RecyclerView guidesRecyclerview;
    @NonNull public final GuideShimmerBinding guideListShimmer;

    private GuideListBinding(@NonNull View rootView) {
        this.rootView = rootView;
        toolbar = rootView.findViewById(R.id.guide_list_toolbar);
        pageDescription = rootView.findViewById(R.id.guide_list_page_description);
        guidesRecyclerview = rootView.findViewById(R.id.guides_recyclerview);
        // The placeholder is found by its include id and wrapped through GuideShimmerBinding.bind.
        guideListShimmer = GuideShimmerBinding.bind(rootView.findViewById(R.id.guide_list_shimmer));
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static GuideListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached, so the parent only supplies layout params; the root
        // is added only when attachToParent is set and a parent exists.
        View root = inflater.inflate(R.layout.view_guide_list, parent, false);
        if (attachToParent && parent != null) parent.addView(root);
        return new GuideListBinding(root);
    }
}
