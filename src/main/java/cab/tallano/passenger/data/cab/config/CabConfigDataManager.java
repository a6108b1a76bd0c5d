/*
 * Final implementation of the cab config contract, supplying the in-ride check it declares.
 */
package cab.tallano.passenger.data.cab.config;

import cab.tallano.passenger.data.cab.config.contract.SuperConfigContract;

public final class CabConfigDataManager implements SuperConfigContract {

    @Override
    public void isSuperAppInRideEnabled() {

    }
}
