/*
 * Reacts to integer ride events from a stream, reading ride state from the ride data manager.
 * Events 2000 and 1020 may close the options screen, and event 1009 in state 2 refreshes the hurry
 * option from the price and config data managers. Null events and any other values are ignored.
 */
package app.ride.options.edit;

import cab.tallano.passenger.data.cab.price.model.CabPriceItem;
import cab.snapp.passenger.data.models.Options;

public final class RideStateConsumer
  implements io.reactivex.functions.Consumer
{
  public final RatingFlowController interactor;
  
  public RideStateConsumer(RatingFlowController interactor)
  {
    this.interactor = interactor;
  }
  
  @Override
  public final void accept(Object value)
  {
    RatingFlowController interactor = this.interactor;
    Integer event = (Integer) value;
    if (event != null) {
      // Event 2000 closes the screen only when the current state is not 2 and the ride is not in
      // progress.
      if (event.intValue() == 2000) {
        if (interactor.rideDataManager.getCurrentState() != 2 && !interactor.rideDataManager.isInRide() && interactor.getPresenter() != null) {
          interactor.getPresenter().onClose();
        }
      } else if (event.intValue() == 1020) {
        // Event 1020 closes the screen only when the change-destination status is 0.
        if (interactor.rideDataManager.getChangeDestinationStatus() == 0 && interactor.getPresenter() != null) {
          interactor.getPresenter().onClose();
        }
      } else if (event.intValue() == 1009 && Integer.valueOf(interactor.rideDataManager.getCurrentState()).intValue() == 2) {
        // Hurry is treated as enabled when the service type has no price item
        boolean hurryEnabled = true;
        // Reached only for event 1009 while the current state is 2. The pre-ride options are read
        // before the presenter check.
        Options preRideOptions = interactor.rideDataManager.getPreRideOptions();
        CabPriceItem serviceTypePrice = interactor.priceDataManager.getServiceTypePrice(interactor.rideDataManager.getServiceType());
        if (serviceTypePrice != null) {
          hurryEnabled = serviceTypePrice.isHurryEnabled();
        }
        if (interactor.getPresenter() != null) {
          // Arguments, in order: whether the config enables hurry in options, whether the service
          // type allows hurry, the pre-ride options' current hurry flag, and whether the ride is
          // in progress.
          interactor.getPresenter().updateHurryOption(interactor.configDataManager.isRideInHurryInOptionsEnabled(), hurryEnabled, preRideOptions.getHurryFlag(), interactor.rideDataManager.isInRide());
        }
      }
    }
  }
}
