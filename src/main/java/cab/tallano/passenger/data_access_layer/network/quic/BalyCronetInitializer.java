/*
 * Bridges Cronet provider initialization callbacks into a relay of CronetState values. Success
 * pushes the Initialized singleton, and an error pushes a Failed state that wraps the exception.
 */
package cab.tallano.passenger.data_access_layer.network.quic;

import app.cronet.ProviderInitializer;

import app.relay.HttpNetworkEngineRelay;

import kotlin.jvm.internal.Intrinsics;

public final class BalyCronetInitializer extends ProviderInitializer {

    private final HttpNetworkEngineRelay<CronetState> relay;
    public BalyCronetInitializer(HttpNetworkEngineRelay<CronetState> relay) {
        Intrinsics.checkNotNullParameter(relay, "relay");
        this.relay = relay;
    }

    public final HttpNetworkEngineRelay<CronetState> getRelay() {
        return relay;
    }

    @Override
    public void onError(Exception cause) {
        // Each error yields a new Failed state carrying its cause, which never equals the
        // Initialized singleton.
        relay.accept(new CronetState.Failed(cause));
    }

    @Override
    public void onInitialized() {
        relay.accept(CronetState.Initialized.INSTANCE);
    }
}
