/*
 * Inflates a layout straight into a given parent and binds two cells found inside it. The parent
 * itself serves as the binding's root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.galdeto.passenger.R;
import cab.snapp.snappuikit.cell.TextCell;

/** Binding of the frequent points strip (frequent_points_view, merged into its parent): two cells. */
public final class FrequentPointsViewBinding implements ViewBinding {
    @NonNull private final ViewGroup rootView;
    @NonNull public final TextCell viewMainFooterFrequentPointItem1;
    @NonNull public final TextCell viewMainFooterFrequentPointItem2;

    private FrequentPointsViewBinding(@NonNull ViewGroup rootView) {
        this.rootView = rootView;
        viewMainFooterFrequentPointItem1 = rootView.findViewById(R.id.view_main_footer_frequent_point_item_1);
        viewMainFooterFrequentPointItem2 = rootView.findViewById(R.id.view_main_footer_frequent_point_item_2);
    }

    @NonNull
    @Override
    public ViewGroup getRoot() {
        return rootView;
    }

    @NonNull
    public static FrequentPointsViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The two-argument inflate attaches to parent because parent is non-null. A layout whose
        // children must be added straight into an existing parent needs exactly this.
        inflater.inflate(R.layout.frequent_points_view, parent);
        // Since the root is the parent, the lookups also search the parent's other children, and
        // the first view with each id is the one bound.
        return new FrequentPointsViewBinding(parent);
    }
}
