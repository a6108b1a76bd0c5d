package app.http;

import app.common.http.model.ErrorInfo;

/**
 * Receives the outcome of one request: the model read from a successful answer, or the error and
 * HTTP code of a failed one (code -1 when no answer came). Both do nothing here; handlers override
 * the ones they need.
 */
public abstract class ResponseCallback<T> {

    public void onSuccess(T data) {
    }

    public void onFailure(ErrorInfo error, int responseCode) {
    }
}
