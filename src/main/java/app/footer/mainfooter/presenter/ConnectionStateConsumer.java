/*
 * Handles an integer signal: every value refreshes the footer, and the values 2000 and 1009 also
 * restore step-specific UI when a presenter exists. In state 0 any destination gateway is cleared,
 * a stored origin gateway is shown again at its stored gate position, and frequent points appear
 * after 200 ms. In state 1 frequent points appear after the same delay.
 */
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
        Integer signal = (Integer) value;
        // This runs for every signal, including values other than 2000 and 1009.
        interactor.updateFooterForState();
        if ((signal.intValue() == 2000 || signal.intValue() == 1009) && interactor.getPresenter() != null) {
            int currentState = interactor.rideDataManager.getCurrentState();
            if (currentState != 0) {
                if (currentState == 1) {
                    // A Handler built with no arguments binds to the calling thread's Looper, so
                    // this path must run on a thread that has one.
                    new Handler().postDelayed(new ShowFrequentPointsRunnable(interactor), 200);
                }
            } else {
                if (interactor.destinationAreaGateway != null) {
                    interactor.originGatewayObserver.hideCurrentAreaGateway();
                    interactor.getPresenter().onStep2AreaGatewayUnavailable();
                    interactor.destinationAreaGateway = null;
                    interactor.destinationGate = null;
                }
                if (!(interactor.originAreaGateway == null || interactor.originAreaGateway.getGates() == null || interactor.getPresenter() == null)) {
                    interactor.getPresenter().onStep1AreaGatewayAvailable(interactor.originAreaGateway);
                    interactor.sendAppMetricsEvent("Pre-ride", "setOrigin", "gatewayShow");
                    MainFooterPresenter presenter = interactor.getPresenter();
                    // The stored originGateIndex is used rather than a freshly computed nearest
                    // gate, so the selector returns to its earlier position.
                    int originGateIndex = interactor.originGateIndex;
                    if (presenter.getView() != null) {
                        presenter.getView().changeStep1GatewaySelectorValue(originGateIndex);
                    }
                    interactor.originGatewayObserver.showAreaGateway(interactor.originAreaGateway);
                }
                // Posted in state 0 whether or not an origin gateway was restored.
                new Handler().postDelayed(new ShowFrequentPointsLaterRunnable(interactor), 200);
            }
        }
    }
}
