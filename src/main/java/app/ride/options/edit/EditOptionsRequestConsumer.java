/*
 * Error handler for one edit-options request. It keeps that request on the controller as the
 * failed one and updates the screen according to the kind of error.
 */
package app.ride.options.edit;

import cab.snapp.passenger.data_access_layer.core.TallanoDataLayerError;
import cab.snapp.passenger.data_access_layer.network.requests.EditOptionsRequest;

public final class EditOptionsRequestConsumer
  implements io.reactivex.functions.Consumer
{
  public final RatingFlowController interactor;
  public final EditOptionsRequest request;
  
  public EditOptionsRequestConsumer(RatingFlowController interactor, EditOptionsRequest request)
  {
    this.interactor = interactor;
    this.request = request;
  }
  
  @Override
  public final void accept(Object value)
  {
    RatingFlowController interactor = this.interactor;
    EditOptionsRequest request = this.request;
    Throwable throwable = (Throwable) value;
    // Remember the request that failed
    interactor.failedEditOptionsRequest = request;
    // The request is stored before this check, so it is kept even when no presenter is attached.
    if (interactor.getPresenter() != null) {
      // enableUI runs first. On the connection-error branch disableUI follows, so the UI ends up
      // disabled there.
      interactor.getPresenter().enableUI();
      // A data-layer error with a null message takes the connection-error branch instead of
      // handleDataLayerError.
      if (throwable instanceof TallanoDataLayerError && throwable.getMessage() != null) {
        interactor.handleDataLayerError((TallanoDataLayerError) throwable);
      } else {
        interactor.getPresenter().showConnectionErrorLayout();
        interactor.getPresenter().hidePrice();
        interactor.getPresenter().disableUI();
      }
    }
  }
}
