/*
 * Error handler for an options change. For three specific data-layer error codes it shows the
 * server message as a failed-request notice. Then, for any error, it re-enables the UI and reports
 * the options response to the presenter.
 */
package app.ride.options.edit;

import cab.snapp.arch.protocol.BaseInteractor;
import cab.snapp.passenger.data_access_layer.core.TallanoDataLayerError;

public final class OptionsFailureConsumer
  implements io.reactivex.functions.Consumer
{
  public final RatingFlowController interactor;
  
  public OptionsFailureConsumer(RatingFlowController interactor)
  {
    this.interactor = interactor;
  }
  
  @Override
  public final void accept(Object value)
  {
    BaseInteractor interactor = this.interactor;
    Throwable throwable = (Throwable) value;
    if (throwable != null && throwable instanceof TallanoDataLayerError) {
      // Any other code, a missing presenter or a null message adds no notice here.
      TallanoDataLayerError error = (TallanoDataLayerError) throwable;
      // The server message is shown only for these error codes
      if ((error.getErrorCode() == 1068 || error.getErrorCode() == 1043 || error.getErrorCode() == 1037)
          && interactor.getPresenter() != null && throwable.getMessage() != null) {
        ((RatingReportTarget) interactor.getPresenter()).onFailedRequest(throwable.getMessage());
      }
    }
    // This runs for every throwable, including null or non-data-layer ones, so the UI is
    // re-enabled after each failure while a presenter exists.
    if (interactor.getPresenter() != null) {
      ((RatingReportTarget) interactor.getPresenter()).enableUI();
      ((RatingReportTarget) interactor.getPresenter()).onChangeOptionsResponse();
    }
  }
}
