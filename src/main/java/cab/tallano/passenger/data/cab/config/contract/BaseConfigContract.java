/*
 * Empty marker interface that the cab config contracts extend.
 */
package cab.tallano.passenger.data.cab.config.contract;

public interface BaseConfigContract {
}
