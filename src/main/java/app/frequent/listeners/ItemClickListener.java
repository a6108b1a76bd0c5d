/*
 * On click, builds a GeocodeMasterModel from the stored frequent point and reports it to the
 * adapter's listener through onItemClick.
 */
package app.frequent.listeners;

import android.view.View;

import cab.tallano.passenger.data.models.FrequentPointModel;
import cab.snapp.passenger.data.models.GeocodeMasterModel;

public final class ItemClickListener implements View.OnClickListener {
    public final SearchResultsAdapter adapter;
    public final FrequentPointModel point;

    public ItemClickListener(SearchResultsAdapter adapter, FrequentPointModel point) {
        this.adapter = adapter;
        this.point = point;
    }

    @Override
    public final void onClick(View v) {
        // The check runs on every click, so a listener set or cleared on the adapter later takes
        // effect; without one, GeocodeMasterModel.from is never called.
        if (adapter.listener != null) {
            adapter.listener.onItemClick(GeocodeMasterModel.from(point));
        }
    }
}
