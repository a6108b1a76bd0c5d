/*
 * Applies an edit-options response. When its tag matches the controller's current request tag, it
 * shows the new total price and updates the payment status.
 */
package app.ride.options.edit;

import cab.snapp.passenger.data_access_layer.network.responses.EditOptionsResponse;

public final class EditOptionsResponseConsumer
  implements io.reactivex.functions.Consumer
{
  public final RatingFlowController interactor;
  
  public EditOptionsResponseConsumer(RatingFlowController interactor)
  {
    this.interactor = interactor;
  }
  
  @Override
  public final void accept(Object value)
  {
    RatingFlowController interactor = this.interactor;
    EditOptionsResponse response = (EditOptionsResponse) value;
    // Cleared for every response, including one that is then ignored because its tag does not
    // match.
    interactor.failedEditOptionsRequest = null;
    // Only the response to the latest request is applied
    if (response != null && String.valueOf(interactor.requestTag).equalsIgnoreCase(response.getTag())) {
      if (interactor.getPresenter() != null) {
        interactor.ridePrice = response.getTotalPrice();
        interactor.getPresenter().setPrice(interactor.ridePrice);
        interactor.getPresenter().enableUI();
      }
      // The payment status is updated on any tag match, even when no presenter is attached.
      interactor.rideDataManager.updatePaymentStatus();
    }
  }
}
