/*
 * Empty marker interface, extended by SuperProfileContract.
 */
package cab.snapp.passenger.data.cab.profile.contract;

public interface BaseProfileContract {
}
