/*
 * Handles the city-wise gif response: it picks the package gif or the regular waiting gif by
 * service type, and passes it to the presenter only when it differs from the one in the stored
 * config. Nothing happens without a presenter or with a null response.
 */
package app.riderequest.ui;

import cab.snapp.passenger.data_access_layer.network.responses.GifResponse;
import cab.snapp.passenger.data_access_layer.network.responses.config.ConfigResponse;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class GifConsumer implements Consumer {

    public final RequestRideWaitingInteractor interactor;

    public GifConsumer(RequestRideWaitingInteractor interactor) {
        this.interactor = interactor;
    }

    @Override
    public final void accept(Object value) {
        final ConfigResponse config;
        int serviceType;
        GifResponse gifResponse = (GifResponse) value;
        RequestRideWaitingPresenter presenter = interactor.getPresenter();
        if (presenter != null && gifResponse != null) {
            config = interactor.getTallanoConfigDataManager().getConfig();
            serviceType = interactor.getTallanoRideDataManager().getServiceType();
            // Service types 5 and 7 use the package gif; every other type uses the regular waiting
            // gif.
            if (serviceType == 5 || serviceType == 7) {
                // A null or empty package gif ends the call without touching the presenter.
                if (gifResponse.getWaitingPackageGif() == null
                        || gifResponse.getWaitingPackageGif().length() <= 0) {
                    return;
                }
                // Intrinsics.areEqual is null-safe equality, so a null config value against a
                // non-empty response counts as a change and is passed on.
                if (!Intrinsics.areEqual(config.getWaitingPackageGif(), gifResponse.getWaitingPackageGif())) {
                    presenter.onWaitingGifReady(gifResponse.getWaitingPackageGif());
                }
            } else if (gifResponse.getWaitingGif() == null
                    || gifResponse.getWaitingGif().length() <= 0) {
                // no waiting gif to show
            } else {
                if (!Intrinsics.areEqual(config.getWaitingGif(), gifResponse.getWaitingGif())) {
                    presenter.onWaitingGifReady(gifResponse.getWaitingGif());
                    return;
                }
            }
        }
    }
}
