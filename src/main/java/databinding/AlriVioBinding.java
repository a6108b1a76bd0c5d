/*
 * Binds the favorite-addresses layout, whose root must be an AlriVioView, to typed fields for its
 * toolbar, list, support container and add button. It also binds a nested binding for the included
 * empty state. inflate creates the layout detached, attaches it only when asked and a parent
 * exists, then casts and wraps the root. The non-null marks are not checked at run time, so a
 * missing id still yields null.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.galdeto.passenger.R;
import cab.snapp.map.recurring.impl.unit.telrinix.AlriVioView;
import cab.tallano.snappuikit.TallanoButton;
import cab.tallano.snappuikit.toolbar.TallanoToolbar;

/** Binding of the favorite addresses layout (alri_vio): toolbar, list, empty state and add button. */
public final class AlriVioBinding implements ViewBinding {
    @NonNull private final AlriVioView rootView;
    @NonNull public final TallanoToolbar alriVioDetailsToolbar;
    @NonNull public final RecyclerView viewAlriVioRv;
    @NonNull public final ViewFavoriteEmptyBinding viewFavoriteEmpty;
    @NonNull public final FrameLayout supportContainer;
    @NonNull public final TallanoButton buttonContainer;

    private AlriVioBinding(@NonNull AlriVioView rootView) {
        this.rootView = rootView;
        alriVioDetailsToolbar = rootView.findViewById(R.id.alriVioDetailsToolbar);
        viewAlriVioRv = rootView.findViewById(R.id.viewAlriVioRv);
        // The included view is found by its include id and handed to that layout's own binding.
        viewFavoriteEmpty = ViewFavoriteEmptyBinding.bind(rootView.findViewById(R.id.viewFavoriteEmpty));
        supportContainer = rootView.findViewById(R.id.supportContainer);
        buttonContainer = rootView.findViewById(R.id.buttonContainer);
    }

    @NonNull
    @Override
    public AlriVioView getRoot() {
        return rootView;
    }

    @NonNull
    public static AlriVioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.alri_vio, parent, false);
        // A null parent skips the attach silently, even when attachToParent is true.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        // Throws ClassCastException if the layout's root is not an AlriVioView.
        return new AlriVioBinding((AlriVioView) root);
    }
}
