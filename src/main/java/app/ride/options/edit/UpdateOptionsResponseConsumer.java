/*
 * Applies a successful options update. It stores the final price and the returned options on the
 * ride data manager, then shows the server message and closes the screen.
 */
package app.ride.options.edit;

import cab.snapp.passenger.data.models.Options;
import cab.snapp.passenger.data_access_layer.network.responses.UpdateOptionsResponse;

public final class UpdateOptionsResponseConsumer
  implements io.reactivex.functions.Consumer
{
  public final RatingFlowController interactor;
  
  public UpdateOptionsResponseConsumer(RatingFlowController interactor)
  {
    this.interactor = interactor;
  }
  
  @Override
  public final void accept(Object value)
  {
    RatingFlowController interactor = this.interactor;
    UpdateOptionsResponse response = (UpdateOptionsResponse) value;
    if (response != null) {
      // The final price is stored before the options, and both are stored only for a non-null
      // response.
      interactor.rideDataManager.setFinalRidePrice(response.getTotalPrice());
      Options options = response.getOptions();
      // The hurry flag is taken over from the temporary options
      if (options != null && interactor.rideDataManager.getTemporaryOptions() != null) {
        // If either the returned options or the temporary options are null, the flag stays as the
        // server sent it, and null options are still passed to setOptions.
        options.setHurryFlag(interactor.rideDataManager.getTemporaryOptions().getHurryFlag());
      }
      interactor.rideDataManager.setOptions(options);
    }
    if (interactor.getPresenter() != null) {
      interactor.getPresenter().showSuccessMessage(response.getMessage());
      interactor.getPresenter().onClose();
    }
  }
}
