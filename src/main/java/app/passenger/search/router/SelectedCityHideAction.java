/*
 * Kotlin no-argument callback that hides the selected city label at once by setting its alpha to
 * zero when a view is attached; it returns null.
 */
package app.passenger.search.router;

import kotlin.jvm.functions.Function0;

public final class SelectedCityHideAction implements Function0 {
    public final SearchController presenter;

    public SelectedCityHideAction(SearchController presenter) {
        this.presenter = presenter;
    }

    @Override
    public final Object invoke() {
        if (presenter.getView() != null) {
            presenter.getView().getSelectedCityTv().setAlpha(0.0f);
        }
        return null;
    }
}
