/*
 * Declares a contract that exposes a stream of network-module signals as strings.
 */
package cab.tallano.passenger.data_access_layer.network.contracts;

import io.reactivex.Observable;

public interface NetworkModuleContract {
    Observable<String> getNetworkModulesSignals();
}
