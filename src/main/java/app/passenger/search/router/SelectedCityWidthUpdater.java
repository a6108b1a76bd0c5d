package app.passenger.search.router;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.functions.Function1;

/**
 * Sets the selected-city label width in pixels. The return value is always null.
 */
public final class SelectedCityWidthUpdater implements Function1 {
    public final SearchController presenter;

    public SelectedCityWidthUpdater(SearchController informDriverCallback) {
        this.presenter = informDriverCallback;
    }

    @Override
    public final Object invoke(Object value) {
        SearchController informDriverCallback = this.presenter;
        Integer width = (Integer) value;
        if (informDriverCallback.getView() != null) {
            // The cast requires the label's parent to be a ConstraintLayout; other params throw
            // ClassCastException.
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) informDriverCallback.getView().getSelectedCityTv().getLayoutParams();
            // The params are set again afterwards, because changing the field alone does not
            // trigger a new layout.
            layoutParams.width = width;
            informDriverCallback.getView().getSelectedCityTv().setLayoutParams(layoutParams);
        }
        return null;
    }
}
