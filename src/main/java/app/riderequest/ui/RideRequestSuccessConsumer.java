/*
 * Success callback for a ride request: it shows or hides the hurry text based on the pre-ride
 * options, clears the pending request, starts loading the city-wise gif, clears the requesting
 * flag and logs two analytics events. Only the hurry text depends on a presenter; the rest always
 * runs.
 */
package app.riderequest.ui;

import android.os.Bundle;

import cab.snapp.passenger.data_access_layer.network.responses.RideResponse;

import app.deeplink.ReportManagerHelper;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class RideRequestSuccessConsumer implements Consumer {

    public final RequestRideWaitingInteractor interactor;

    public RideRequestSuccessConsumer(RequestRideWaitingInteractor interactor) {
        this.interactor = interactor;
    }

    @Override
    public final void accept(Object value) {
        final RequestRideWaitingInteractor interactor = this.interactor;
        @SuppressWarnings("unused")
        RideResponse response = (RideResponse) value;
        RequestRideWaitingPresenter presenter = interactor.getPresenter();
        if (presenter != null) {
            // Hurry text appears only when the hurry flag is exactly the string "1"; a null flag
            // hides it.
            if (Intrinsics.areEqual(interactor.getTallanoRideDataManager().getPreRideOptions().getHurryFlag(), "1")) {
                presenter.showHurryEnabledText();
            } else {
                presenter.hideHurryEnabledText();
            }
        }
        interactor.clearRideRequest();
        // The gif subscription is added to the interactor's disposables; its result goes to
        // GifConsumer and any error is ignored.
        interactor.addDisposable(interactor.getTallanoRideDataManager().requestCityWiseGif().subscribe(new GifConsumer(interactor), EmptyErrorConsumer.instance));
        interactor.isRequestingRide = false;
        interactor.getReportManagerHelper().sendFirebaseAnalyticsEvent(ReportManagerHelper.AnalyticsCategory.RIDE, ReportManagerHelper.AnalyticsEvent.REQUEST, "Successful request");
        Bundle bundle = new Bundle();
        bundle.putString(ReportManagerHelper.AnalyticsEvent.REQUEST, "Request");
        interactor.getReportManagerHelper().reportFirebaseAnalyticsEvent(ReportManagerHelper.AnalyticsCategory.RIDE, bundle);
    }
}
