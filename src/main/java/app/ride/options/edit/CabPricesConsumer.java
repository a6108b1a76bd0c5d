/*
 * Handles a successful cab-price load for the options screen. It converts the price items to price
 * models for the ride data manager, shows the price of the ride's own service type, and stores the
 * available waiting items when the ride data manager reports state 2.
 */
package app.ride.options.edit;

import cab.tallano.passenger.data.cab.price.model.CabCategoryPrices;
import cab.tallano.passenger.data.cab.price.model.CabPriceItem;
import cab.snapp.passenger.data.models.price.PriceModel;

import java.util.List;

public final class CabPricesConsumer
  implements io.reactivex.functions.Consumer
{
  public final RatingFlowController interactor;
  
  public CabPricesConsumer(RatingFlowController interactor)
  {
    this.interactor = interactor;
  }
  
  @Override
  public final void accept(Object value)
  {
    RatingFlowController interactor = this.interactor;
    CabCategoryPrices prices = (CabCategoryPrices) value;
    // The failed price options are cleared before the presenter and null checks, so they are
    // cleared even when nothing else happens.
    interactor.failedPriceOptions = null;
    if (interactor.getPresenter() != null && prices != null) {
      List<PriceModel> list = interactor.priceDataManager.mapCabPriceItemsToOldPriceModels(prices.getPrices());
      interactor.rideDataManager.setTemporaryLastPriceModels(list);
      // Show the price of the ride's own service type
      for (CabPriceItem item : prices.getPrices()) {
        // Only the first item whose service type id equals the ride's own sets the price. With no
        // match, the price stays as it was and enableUI is not called here.
        if (item != null && item.getServiceTypeId() == interactor.rideDataManager.getServiceType()) {
          // The cast to int narrows the total price, dropping any fraction.
          interactor.ridePrice = (int) item.getTotalPrice();
          interactor.getPresenter().setPrice(interactor.ridePrice);
          interactor.getPresenter().enableUI();
          break;
        }
      }
      if (interactor.rideDataManager.getCurrentState() == 2) {
        interactor.rideDataManager.setRideWaitingList(prices.getAvailableWaitingItems());
      }
      return;
    }
  }
}
