/*
 * Response callback for the base model type whose success path only defers to the parent; the
 * event manager given to the constructor is not stored.
 */
package app.mqtt;

import app.http.ResponseCallback;
import cab.snapp.snappnetwork.model.SnappNetworkResponseModel;

/**
 * Extends ResponseCallback and override the onSuccess implementation
 */
public class ModelResponseHandler extends ResponseCallback<SnappNetworkResponseModel> {

    public ModelResponseHandler(EventManager eventManager) {
    }

    @Override
    public void onSuccess(SnappNetworkResponseModel data) {
        super.onSuccess(data);
    }
}
