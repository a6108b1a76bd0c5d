/*
 * Kotlin no-argument callback that sets the selected city name and fades its label to full opacity
 * over 100 milliseconds when a view is attached; it returns null.
 */
package app.passenger.search.router;

import kotlin.jvm.functions.Function0;

public final class SelectedCityShowAction implements Function0 {
    public final SearchController presenter;
    public final String cityName;

    public SelectedCityShowAction(SearchController presenter, String cityName) {
        this.presenter = presenter;
        this.cityName = cityName;
    }

    @Override
    public final Object invoke() {
        if (presenter.getView() != null) {
            // The text is set before the fade starts, so the old name never appears while the
            // label fades in.
            presenter.getView().setSelectedCityName(cityName);
            presenter.getView().getSelectedCityTv().animate().alpha(1.0f).setDuration(100).start();
        }
        return null;
    }
}
