/*
 * Handles a tap on a package in the list. With no network it shows the no-internet dialog.
 * Otherwise it logs an analytics event, builds a submit request from the interactor's target
 * number, operator and SIM type, the chosen package and the passenger's own phone number, and
 * sends it. A successful submit goes to SubmitResponseConsumer, which routes to payment
 * confirmation. A failure shows its message through the presenter.
 */
package app.zaltarex.selection;

import android.util.Pair;

import app.deeplink.ReportManagerHelper;
import core.common.util.manager.analytics.json.JsonBuilder;
import app.internet.packages.adapter.ZaltaRexAdapter;
import app.ui.animation.NetworkUtils;
import app.ui.animation.Validators;

import cab.tallano.passenger.data.models.charge.PaymentGatewayType;
import cab.snapp.passenger.data.models.internet.ZaltaRex;
import cab.snapp.passenger.data_access_layer.network.requests.ZaltaRexSubmitRequest;
import cab.snapp.passenger.data_access_layer.network.responses.config.ConfigResponse;

public final class PackageItemClickHandler implements ZaltaRexAdapter.OnItemSelectListener {
    public final ZaltaRexPresenter presenter;

    public PackageItemClickHandler(ZaltaRexPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onItemSelect(Pair<ZaltaRex, Integer> zaltaRex) {
        // Without an interactor there is no service or selection state to build the request from,
        // so the tap is dropped.
        if (presenter.getInteractor() != null) {
            final ZaltaRexInteractor interactor = presenter.getInteractor();
            final ZaltaRex pkg = zaltaRex.first;
            final Integer itemPosition = zaltaRex.second;
            //first, check to see if we are connected to the internet
            if (!NetworkUtils.isUserConnectedToNetwork(interactor.getActivity()) && interactor.getPresenter() != null) {
                interactor.getPresenter().showNoInternetDialog2();
            } else {
                // The event value carries the tapped row's position; for example, position 2 gives
                // "TapOnPackage2".
                final org.json.JSONObject event = new JsonBuilder().addKeyValue("SelectPackage", "TapOnPackage" + itemPosition.intValue())
                        .build();
                ReportManagerHelper.getInstance().sendNestedEventViaAppmetrica("ZaltaRex", event);

                final ZaltaRexPresenter interactorPresenter = interactor.getPresenter();
                if (interactorPresenter != null) {
                    if (!NetworkUtils.isUserConnectedToNetwork(interactor.getActivity()) && interactor.getPresenter() != null) {
                        interactor.getPresenter().showNoInternetDialog2();
                    } else {
                        final ConfigResponse config = interactor.tallanoConfigDataManager.getConfig();
                        // The passenger's number goes into the request only when a profile exists
                        // and the number passes validation; otherwise the request carries null.
                        String passengerCellphone = null;
                        if (config != null && config.getProfileResponse() != null) {
                            final String tempCellphone = config.getProfileResponse().getCellphone();
                            if (Validators.isPhoneNumberValid(tempCellphone)) {
                                passengerCellphone = tempCellphone;
                            }
                        }

                        ZaltaRexSubmitRequest request = new ZaltaRexSubmitRequest(interactor.targetMobileNumber,
                                interactor.operator.getName(), pkg.getId(), interactor.simType.getName(),
                                passengerCellphone, "exampleapp://open/services/package");
                        request.setGatewayType(PaymentGatewayType.AP_IPG.name());

                        // The subscription is registered through addDisposable, and its error
                        // callback uses the presenter already checked for null above.
                        interactor.addDisposable(interactor.dataLayer
                                .submitZaltaRex(request)
                                .subscribe(new SubmitResponseConsumer(interactor, pkg), new ErrorMessageConsumer(interactorPresenter)));
                    }
                }
            }
        }
    }
}
