/*
 * Error consumer that, when a stream fails, falls back to the interactor's cached geocode results
 * if the flag given at construction allows it.
 */
package app.passenger.search.router;

import cab.snapp.passenger.data.models.GeocodeMasterModel;

import io.reactivex.functions.Consumer;

import java.util.List;

public final class CachedResultsConsumer implements Consumer {
    public final SearchInteractor interactor;
    public final boolean showCachedResults;

    public CachedResultsConsumer(SearchInteractor searchInteractor, boolean showCachedResults) {
        this.interactor = searchInteractor;
        this.showCachedResults = showCachedResults;
    }

    @Override
    public final void accept(Object error) {
        boolean showCachedResults = this.showCachedResults;
        Throwable throwable = (Throwable) error;
        List<GeocodeMasterModel> list = interactor.cachedResults;
        // The error itself is not inspected; when the flag is false or no cache has been stored,
        // nothing is shown.
        if (showCachedResults && list != null) {
            interactor.showCachedResults(list);
        }
    }
}
