/*
 * Success consumer for an autocomplete request: it stores the response in the search data manager,
 * then passes it to the interactor together with the query text captured when the handler was
 * built.
 */
package app.passenger.search.router;

import app.passenger.search.model.GooglePredictionResponse;

import io.reactivex.functions.Consumer;

public final class GoogleAutoCompleteHandler implements Consumer {
    public final SearchInteractor interactor;
    public final String queryText;

    public GoogleAutoCompleteHandler(SearchInteractor searchInteractor, String queryText) {
        this.interactor = searchInteractor;
        this.queryText = queryText;
    }

    @Override
    public final void accept(Object value) {
        GooglePredictionResponse response = (GooglePredictionResponse) value;
        // Saving comes before handling, so code reached from handleAutoComplete can already read
        // this response as the current one.
        interactor.searchDataManager.saveCurrentGoogleAutoCompleteResponse(response);
        interactor.handleAutoComplete(queryText, response);
    }
}
