/*
 * Inflates the add-favorite-address form and keeps five of its children as fields: the back
 * control, search label, name and detail inputs and save button. The root is typed as
 * FavoriteAddAddressView, so getRoot gives callers that custom view directly. inflate produces the
 * root and attaches it when asked and a parent exists; the constructor then resolves the five
 * children.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.galdeto.passenger.R;
import qe.FavoriteAddAddressView;

/** Binding of the add-favorite layout (recurring_view_favorite_add_address). */
public final class FavoriteAddAddressBinding implements ViewBinding {
    @NonNull private final FavoriteAddAddressView rootView;
    /**
     * A plain View, so any view type carrying this id fits; only View-level calls work on it
     * without a cast.
     */
    @NonNull public final View favoriteAddAddressBack;
    @NonNull public final TextView favoriteAddAddressSearch;
    @NonNull public final EditText favoriteAddAddressName;
    @NonNull public final EditText favoriteAddAddressDetail;
    @NonNull public final Button favoriteAddAddressSave;

    private FavoriteAddAddressBinding(@NonNull FavoriteAddAddressView rootView) {
        this.rootView = rootView;
        favoriteAddAddressBack = rootView.findViewById(R.id.favorite_add_address_back);
        favoriteAddAddressSearch = rootView.findViewById(R.id.favorite_add_address_search);
        favoriteAddAddressName = rootView.findViewById(R.id.favorite_add_address_name);
        favoriteAddAddressDetail = rootView.findViewById(R.id.favorite_add_address_detail);
        favoriteAddAddressSave = rootView.findViewById(R.id.favorite_add_address_save);
    }

    @NonNull
    @Override
    public FavoriteAddAddressView getRoot() {
        return rootView;
    }

    @NonNull
    public static FavoriteAddAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.recurring_view_favorite_add_address, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        // The root element of recurring_view_favorite_add_address must be a
        // FavoriteAddAddressView, or this cast throws ClassCastException.
        return new FavoriteAddAddressBinding((FavoriteAddAddressView) root);
    }
}
