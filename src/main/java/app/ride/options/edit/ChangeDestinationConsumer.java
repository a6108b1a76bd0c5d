/*
 * Reacts to a successful change-destination request. It tells the presenter the request is
 * handled, then asks the router to navigate to change destination, skipping each call whose
 * presenter or router is absent.
 */
package app.ride.options.edit;

import cab.snapp.arch.protocol.BaseInteractor;
import cab.snapp.snappnetwork.model.SnappNetworkResponseModel;

public final class ChangeDestinationConsumer
  implements io.reactivex.functions.Consumer
{
  public final RatingFlowController interactor;
  
  public ChangeDestinationConsumer(RatingFlowController interactor)
  {
    this.interactor = interactor;
  }
  
  @Override
  public final void accept(Object value)
  {
    BaseInteractor interactor = this.interactor;
    SnappNetworkResponseModel model = (SnappNetworkResponseModel) value;
    if (interactor.getPresenter() != null) {
      ((RatingReportTarget) interactor.getPresenter()).onChangeDestinationHandled();
    }
    if (interactor.getRouter() != null) {
      ((RideOptionsRouter) interactor.getRouter()).navigateToChangeDestination();
    }
  }
}
