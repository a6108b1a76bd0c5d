/*
 * Wraps the support search screen, rooted at a SupportSearchView: a toolbar, the search field, a
 * result title, the results list and the empty-state view. inflate casts the new root and the
 * constructor resolves every child once. Unlike some sibling bindings there is no bind for views
 * inflated elsewhere.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cab.snapp.snappuikit.toolbar.SnappToolbar;
import cab.tallano.support.impl.units.support_search.SupportSearchView;
import resources.R;

/** Binding of the layout view_support_search. */
public final class SupportSearchBinding implements ViewBinding {
    @NonNull private final SupportSearchView rootView;
    @NonNull public final SnappToolbar supportSearchToolbar;
    @NonNull public final EditText supportSearchField;
    @NonNull public final TextView supportSearchResultTitle;
    @NonNull public final RecyclerView supportSearchResults;
    /**
     * Typed as a plain View, so the empty state is reached only through View methods such as
     * setVisibility.
     */
    @NonNull public final View emptyListGroup;

    private SupportSearchBinding(@NonNull SupportSearchView root) {
        this.rootView = root;
        supportSearchToolbar = root.findViewById(R.id.support_search_toolbar);
        supportSearchField = root.findViewById(R.id.support_search_field);
        supportSearchResultTitle = root.findViewById(R.id.support_search_result_title);
        supportSearchResults = root.findViewById(R.id.support_search_results);
        emptyListGroup = root.findViewById(R.id.empty_list_group);
    }

    @NonNull
    @Override
    public SupportSearchView getRoot() {
        return rootView;
    }

    @NonNull
    public static SupportSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_support_search, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        // The cast needs a SupportSearchView at the layout root; attaching happens first, so a
        // failed cast still leaves the view in parent.
        return new SupportSearchBinding((SupportSearchView) root);
    }
}
