/*
 * Error handler for a pre-ride price request. It keeps the options whose price failed on the
 * controller and updates the screen according to the kind of error.
 */
package app.ride.options.edit;

import cab.snapp.passenger.data.models.Options;
import cab.snapp.passenger.data_access_layer.core.TallanoDataLayerError;

public final class PreRideOptionsConsumer
  implements io.reactivex.functions.Consumer
{
  public final RatingFlowController interactor;
  public final Options options;
  
  public PreRideOptionsConsumer(RatingFlowController interactor, Options options)
  {
    this.interactor = interactor;
    this.options = options;
  }
  
  @Override
  public final void accept(Object value)
  {
    RatingFlowController interactor = this.interactor;
    Options options = this.options;
    Throwable throwable = (Throwable) value;
    // Remember the options whose price request failed
    interactor.failedPriceOptions = options;
    // CabPricesConsumer clears the stored options on the next successful price load. Unlike the
    // edit-options error handler, every data-layer error goes to handleDataLayerError even with a
    // null message, and enableUI is not called first.
    if (interactor.getPresenter() != null) {
      if (throwable instanceof TallanoDataLayerError) {
        interactor.handleDataLayerError((TallanoDataLayerError) throwable);
      } else {
        interactor.getPresenter().showConnectionErrorLayout();
        interactor.getPresenter().hidePrice();
        interactor.getPresenter().disableUI();
      }
    }
  }
}
