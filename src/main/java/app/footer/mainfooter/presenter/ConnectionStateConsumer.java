package app.footer.mainfooter.presenter;

import android.os.Handler;

import io.reactivex.functions.Consumer;

public final class ConnectionStateConsumer implements Consumer {
    public final PreRideInteractor interactor;

    public ConnectionStateConsumer(PreRideInteractor interactor) {
        this.interactor = interactor;
    }

    @Override
    public final void accept(Object value) {
        PreRideInteractor preRideInteractor = this.interactor;
        Integer signal = (Integer) value;
        // The footer is refreshed for every value; the rest runs only for 2000 and 1009. A
        // non-Integer value throws ClassCastException.
        preRideInteractor.updateFooterForState();
        if ((signal.intValue() == 2000 || signal.intValue() == 1009) && preRideInteractor.getPresenter() != null) {
            int currentState = preRideInteractor.rideDataManager.getCurrentState();
            // State 1 only shows frequent points after 200 ms. Other non-zero states do nothing
            // more.
            if (currentState != 0) {
                if (currentState == 1) {
                    new Handler().postDelayed(new ShowFrequentPointsRunnable(preRideInteractor), 200);
                }
            } else {
                // In state 0, a leftover destination gateway is cleared and its step 2 selector
                // hidden before the origin gateway is restored.
                if (preRideInteractor.destinationAreaGateway != null) {
                    preRideInteractor.originGatewayObserver.hideCurrentAreaGateway();
                    preRideInteractor.getPresenter().onStep2AreaGatewayUnavailable();
                    preRideInteractor.destinationAreaGateway = null;
                    preRideInteractor.destinationGate = null;
                }
                // Puts the origin selector back at the stored gate index and shows the gateway
                // through the observer.
                if (!(preRideInteractor.originAreaGateway == null || preRideInteractor.originAreaGateway.getGates() == null || preRideInteractor.getPresenter() == null)) {
                    preRideInteractor.getPresenter().onStep1AreaGatewayAvailable(preRideInteractor.originAreaGateway);
                    preRideInteractor.sendAppMetricsEvent("Pre-ride", "setOrigin", "gatewayShow");
                    MainFooterPresenter presenter = preRideInteractor.getPresenter();
                    int originGateIndex = preRideInteractor.originGateIndex;
                    if (presenter.getView() != null) {
                        presenter.getView().changeStep1GatewaySelectorValue(originGateIndex);
                    }
                    preRideInteractor.originGatewayObserver.showAreaGateway(preRideInteractor.originAreaGateway);
                }
                // Runs in state 0 whether or not a gateway exists.
                new Handler().postDelayed(new ShowFrequentPointsLaterRunnable(preRideInteractor), 200);
            }
        }
    }
}
