/*
 * On click, builds a GeocodeMasterModel from the stored frequent point and passes it to the
 * adapter's listener as a request to add that point as a favorite.
 */
package app.frequent.listeners;

import android.view.View;

import cab.tallano.passenger.data.models.FrequentPointModel;
import cab.snapp.passenger.data.models.GeocodeMasterModel;

public final class FavoriteClickListener implements View.OnClickListener {
    public final SearchResultsAdapter adapter;
    public final FrequentPointModel point;

    public FavoriteClickListener(SearchResultsAdapter adapter, FrequentPointModel point) {
        this.adapter = adapter;
        this.point = point;
    }

    @Override public final void onClick(View v) {
        // The listener is read at click time, so one set after this object was built is still
        // used; with none set, the click does nothing and no model is built.
        if (adapter.listener != null) {
            adapter.listener.onAddFrequentPointAsAFavoriteClick(GeocodeMasterModel.from(point));
        }
    }
}
