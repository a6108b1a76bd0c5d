/*
 * Adds the in-ride check to the base config contract; the check returns nothing.
 */
package cab.tallano.passenger.data.cab.config.contract;

public interface SuperConfigContract extends BaseConfigContract {
    void isSuperAppInRideEnabled();
}
