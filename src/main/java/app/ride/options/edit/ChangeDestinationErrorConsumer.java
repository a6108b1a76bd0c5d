/*
 * Handles a failed change-destination request. When a presenter is attached, it marks the request
 * as handled and shows an error, preferring the server's own text over a generic string.
 */
package app.ride.options.edit;

import app.galdeto.passenger.R;

import cab.snapp.arch.protocol.BaseInteractor;
import cab.snapp.passenger.data_access_layer.core.TallanoDataLayerError;

public final class ChangeDestinationErrorConsumer
  implements io.reactivex.functions.Consumer
{
  public final RatingFlowController interactor;
  
  public ChangeDestinationErrorConsumer(RatingFlowController interactor)
  {
    this.interactor = interactor;
  }
  
  @Override
  public final void accept(Object value)
  {
    BaseInteractor interactor = this.interactor;
    Throwable throwable = (Throwable) value;
    if (interactor.getPresenter() != null) {
      ((RatingReportTarget) interactor.getPresenter()).onChangeDestinationHandled();
      // The server text is used only for a data-layer error with a non-empty message. Any other
      // throwable, such as an IOException, or an empty message falls back to the connection-failed
      // string resource.
      if (throwable instanceof TallanoDataLayerError && throwable.getMessage() != null && !throwable.getMessage().isEmpty()) {
        ((RatingReportTarget) interactor.getPresenter()).onError(throwable.getMessage());
      } else {
        ((RatingReportTarget) interactor.getPresenter()).onError(R.string.server_connection_failed_label);
      }
    }
  }
}
