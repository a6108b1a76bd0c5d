/*
 * Inflates the address search layout and exposes only its root, typed as SearchView, with no child
 * lookups. inflate adds the root to parent only when asked and parent is non-null, then casts it
 * for the private constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.galdeto.passenger.R;
import cab.snapp.map.search.unit.SearchView;

/** Binding of the address search layout (search_view_search); its view binds its own children. */
public final class SearchViewBinding implements ViewBinding {
    @NonNull private final SearchView rootView;

    private SearchViewBinding(@NonNull SearchView rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public SearchView getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.search_view_search, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        // The cast fails with ClassCastException unless the layout's root element is a SearchView.
        return new SearchViewBinding((SearchView) root);
    }
}
