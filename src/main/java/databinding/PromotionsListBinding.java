/*
 * Inflates the promotions list layout and resolves its toolbar, two recycler views, loading
 * placeholder and empty state by id. inflate builds the view tree and bind runs the lookups
 * through the private constructor. The empty state's children are resolved by a nested
 * PromotionsEmptyStateBinding bound to the included view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.galdeto.passenger.R;
import cab.snapp.snappuikit.toolbar.SnappToolbar;

/** View binding of super_app_view_promotions_list.xml (the promotions list screen). */
public final class PromotionsListBinding implements ViewBinding {
    @NonNull private final View rootView;
    @NonNull public final SnappToolbar toolbar;
    @NonNull public final RecyclerView promotionsCategoryRecyclerview;
    @NonNull public final RecyclerView promotionsCampaignsRecyclerview;
    @NonNull public final ViewGroup shimmerPromotions;
    @NonNull public final PromotionsEmptyStateBinding emptyPromotionsListView;

    private PromotionsListBinding(@NonNull View rootView) {
        this.rootView = rootView;
        toolbar = rootView.findViewById(R.id.toolbar);
        promotionsCategoryRecyclerview = rootView.findViewById(R.id.promotions_category_recyclerview);
        promotionsCampaignsRecyclerview = rootView.findViewById(R.id.promotions_campaigns_recyclerview);
        shimmerPromotions = rootView.findViewById(R.id.shimmer_promotions);
        // The included empty-state view is found first and handed to the nested binding, which
        // then searches only inside that subtree for its title and description.
        emptyPromotionsListView = PromotionsEmptyStateBinding.bind(rootView.findViewById(R.id.empty_promotions_list_view));
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static PromotionsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater read the root's layout
        // attributes against parent without adding it. The next line adds the root only when asked
        // and a parent exists, so a null parent just yields a detached view.
        View root = inflater.inflate(R.layout.super_app_view_promotions_list, parent, false);
        if (attachToParent && parent != null) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static PromotionsListBinding bind(@NonNull View rootView) {
        return new PromotionsListBinding(rootView);
    }
}
