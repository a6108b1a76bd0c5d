/*
 * Applies a fresh price response to the controller, its ride data manager and the footer
 * presenter. Responses that match the latest price request update the confirm-ride flags, price
 * list, intercity data and service type, and then refresh the UI. A PRICE_SHOWN event is reported
 * only for responses that are accepted.
 */
package cab.snapp.passenger.footer.ride_interactor;

import app.deeplink.CrashLogger.Reporting.ReportManagerHelper;

import cab.snapp.passenger.data_access_layer.network.responses.PriceResponse;

import java.util.List;

import io.reactivex.functions.Consumer;

public final class PriceShownConsumer implements Consumer {
    public final PromoController promoController;

    public PriceShownConsumer(PromoController promoController) {
        this.promoController = promoController;
    }

    @Override
    public final void accept(final Object obj) {
        PromoController promoController = this.promoController;
        PriceResponse response = (PriceResponse) obj;
        // Stale responses are dropped: the tag must equal the controller's priceRequestId as a
        // string. For example, with priceRequestId 7 only tag "7" passes, so a late reply tagged
        // "6" changes nothing. A null response or null price list is also ignored.
        if (promoController.getPresenter() != null && response != null && response.getPriceModels() != null
                && String.valueOf(promoController.priceRequestId).equals(response.getTag())) {
            promoController.needConfirmRide = response.isNeedConfirmRide();
            promoController.rideDataManager.setNeedConfirmRideRequestMessage(response.getConfirmRideMessage());
            promoController.rideDataManager.setNeedConfirmRideRequest(promoController.needConfirmRide);
            // The same list becomes the controller's priceModels and the data manager's last price
            // models, so both stay in step.
            List list = promoController.priceModels = response.getPriceModels();
            promoController.rideDataManager.setLastPriceModels(list);
            promoController.rideDataManager.setInterCity(response.isIntercity());
            promoController.rideDataManager.setIntercityTcv(response.getIntercityTcv());
            ((RideRequestFooterPresenter) promoController.getPresenter()).updateList(promoController.priceModels);
            promoController.getPresenter().showServiceTypes();
            // The waiting list is stored only when the data manager's current state is 2.
            if (promoController.rideDataManager.getCurrentState() == 2) {
                promoController.rideDataManager.setRideWaitingList(response.getRideWaitingList());
            }
            // The package delivery flag is true only when serviceType is 5, and it is set again on
            // every accepted response.
            promoController.rideDataManager.setPackageDelivery(promoController.serviceType == 5);
            promoController.getPresenter().updateServiceType(promoController.serviceType, promoController.rideDataManager.isRideForMyFriend());
            promoController.reportManagerHelper.reportWebengageEvent(ReportManagerHelper.WebEngageEvent.PRICE_SHOWN);
            promoController.getPresenter().onUserServiceTypeHasNoErrorForDisplayingShowCase();
        }
    }
}
