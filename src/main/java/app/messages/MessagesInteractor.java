/*
 * Loads the passenger's inbox and opens a message's page. On creation it fills its two public
 * fields through the data manager component, points its router at the controller's over-the-map
 * navigation, reports the screen name and requests the messages. The request's result goes to two
 * consumer classes, each given this interactor. The presenter forwards taps to openMessage and
 * pressBack.
 */
package app.messages;

import android.os.Bundle;

import app.deeplink.ReportManagerHelper;
import app.rider.passenger.BaseApplication;
import app.unit.webhost.WebHostInteractor;
import cab.snapp.arch.protocol.BaseInteractor;
import cab.snapp.passenger.data_access_layer.core.TallanoDataLayer;
import cab.tallano.passenger.data.models.Messages;

/** The passenger's inbox: loads the messages; a message's page opens in the web host. */
public class MessagesInteractor extends BaseInteractor<MessagesRouter, MessagesPresenter> {
    /**
     * Filled by the inject call in onUnitCreated and null until then; requestMessages reads it.
     */
    public TallanoDataLayer tallanoDataLayer;
    public ReportManagerHelper reportManagerHelper;

    @Override
    public void onUnitCreated() {
        super.onUnitCreated();
        // With no activity the method returns before injecting, so nothing is loaded.
        if (getActivity() == null) {
            return;
        }
        BaseApplication.get().getDataManagerComponent().inject(this);
        if (getController() != null && getRouter() != null) {
            getRouter().setNavigationController(getController().getOvertheMapNavigationController());
        }
        reportManagerHelper.reportScreenNameToFirebaseAndWE(getActivity(), "Messages Screen");
        // Runs after injection because the request reads tallanoDataLayer.
        requestMessages();
    }

    public void requestMessages() {
        if (getPresenter() != null) {
            getPresenter().onBeforeDataRequest();
        }
        addDisposable(tallanoDataLayer.getMessages().subscribe(new MessagesSuccessConsumer(this), new MessagesErrorConsumer(this)));
    }

    public void openMessage(Messages message) {
        // A message without a URL opens nothing.
        if (getRouter() == null || message.getUrl() == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString(WebHostInteractor.CONTENT_URL_KEY, message.getUrl());
        getRouter().routeToWebHost(bundle);
    }

    public void pressBack() {
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }
}
