/*
 * Looks up the title and description text views of an empty-state view that the caller already
 * holds, and exposes the description under two field names; the promotions list binding builds one
 * through bind from its own root.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.galdeto.passenger.R;

/** View binding of the promotions list's empty state (included in super_app_view_promotions_list.xml). */
public final class PromotionsEmptyStateBinding implements ViewBinding {
    @NonNull private final View rootView;
    @NonNull public final TextView emptyStateTitle;
    @NonNull public final TextView emptyStateDescription;
    /** The description, under the name the promotion center's home uses. */
    @NonNull public final TextView emptyListDescription;

    private PromotionsEmptyStateBinding(@NonNull View rootView) {
        this.rootView = rootView;
        emptyStateTitle = rootView.findViewById(R.id.empty_state_title);
        emptyStateDescription = rootView.findViewById(R.id.empty_state_description);
        // Both names refer to the same TextView, so text or visibility set through either field
        // shows on that one view.
        emptyListDescription = emptyStateDescription;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static PromotionsEmptyStateBinding bind(@NonNull View rootView) {
        return new PromotionsEmptyStateBinding(rootView);
    }
}
