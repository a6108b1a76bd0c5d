/*
 * Kotlin one-argument callback that applies an integer width, in pixels, to the selected city
 * label when a view is attached, and returns null.
 */
package app.passenger.search.router;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.functions.Function1;

public final class SelectedCityWidthUpdater implements Function1 {
    public final SearchController presenter;

    public SelectedCityWidthUpdater(SearchController presenter) {
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object value) {
        // A null argument fails with NullPointerException when the value is unboxed into the width
        // field.
        Integer width = (Integer) value;
        if (presenter.getView() != null) {
            // The label's layout params must be ConstraintLayout params, or the cast throws; in
            // ConstraintLayout a width of 0 means match constraints.
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) presenter.getView().getSelectedCityTv().getLayoutParams();
            layoutParams.width = width;
            // The params are set again so the view requests a new layout; changing the width field
            // alone does not do that.
            presenter.getView().getSelectedCityTv().setLayoutParams(layoutParams);
        }
        return null;
    }
}
