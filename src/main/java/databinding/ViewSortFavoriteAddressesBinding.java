/*
 * Inflates view_sort_favorite_addresses, whose root is a SortFavoriteAddressesView, and exposes
 * its toolbar, address list and the save and cancel buttons. The private constructor finds each
 * child once by id; inflate inflates without attaching, adds the view to the parent only when
 * asked and a parent exists, and casts the root to its view type.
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
import cab.tallano.map.recurring.impl.unit.sort_favorite_addresses.SortFavoriteAddressesView;
import cab.tallano.snappuikit.TallanoButton;
import cab.tallano.snappuikit.toolbar.TallanoToolbar;

/** Binding of the sort-favorites layout (view_sort_favorite_addresses): toolbar, list, save and cancel. */
public final class ViewSortFavoriteAddressesBinding implements ViewBinding {
    @NonNull private final SortFavoriteAddressesView rootView;
    @NonNull public final TallanoToolbar sortFavoriteAddressesToolbar;
    @NonNull public final RecyclerView viewSortFavoriteAddressesRc;
    @NonNull public final TallanoButton saveSortBtn;
    @NonNull public final TallanoButton cancelSortBtn;

    private ViewSortFavoriteAddressesBinding(@NonNull SortFavoriteAddressesView rootView) {
        this.rootView = rootView;
        sortFavoriteAddressesToolbar = rootView.findViewById(R.id.sortFavoriteAddressesToolbar);
        viewSortFavoriteAddressesRc = rootView.findViewById(R.id.viewSortFavoriteAddressesRc);
        saveSortBtn = rootView.findViewById(R.id.saveSortBtn);
        cancelSortBtn = rootView.findViewById(R.id.cancelSortBtn);
    }

    @NonNull
    @Override
    public SortFavoriteAddressesView getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewSortFavoriteAddressesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params; false leaves attaching to the check below,
        // which skips a null parent.
        View root = inflater.inflate(R.layout.view_sort_favorite_addresses, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        // A layout whose root is not a SortFavoriteAddressesView makes this cast throw
        // ClassCastException.
        return new ViewSortFavoriteAddressesBinding((SortFavoriteAddressesView) root);
    }
}
