/*
 * After a charge submission succeeds, packs the request, the response, the quick charge's operator
 * and a package built from its type fields into a bundle, then navigates to the confirm-payment
 * screen. The presenter's loading state is cleared in every case.
 */
package app.charge.flow;

import android.os.Bundle;

import app.galdeto.passenger.R;

import cab.tallano.passenger.data.models.charge.ChargePackage;
import cab.tallano.passenger.data.models.charge.QuickCharge;
import cab.snapp.passenger.data.models.charge.SubmitChargeResponse;
import cab.tallano.passenger.data_access_layer.network.requests.TallanoChargeRechargeRequest;

import io.reactivex.functions.Consumer;

public final class ChargePaymentSuccessConsumer implements Consumer<SubmitChargeResponse> {

  public final ChargeInteractor interactor;
  public final TallanoChargeRechargeRequest request;
  public final QuickCharge quickCharge;
  public final ChargePresenter view;

  public ChargePaymentSuccessConsumer(
    ChargeInteractor interactor,
    TallanoChargeRechargeRequest request,
    QuickCharge quickCharge,
    ChargePresenter view
                              ) {
    this.interactor = interactor;
    this.request = request;
    this.quickCharge = quickCharge;
    this.view = view;
  }

  @Override
  public void accept(SubmitChargeResponse submitChargeResponse) {
    // A null response or a missing router skips navigation but not the hideLoading call below.
    if (submitChargeResponse != null && interactor.getRouter() != null) {
      Bundle bundle = new Bundle();
      bundle.putParcelable("EXTRA_PAYMENT_REQUEST", request);
      bundle.putParcelable("EXTRA_PAYMENT_RESPONSE", submitChargeResponse);
      bundle.putParcelable("EXTRA_OPERATOR", quickCharge.getOperator());
      // The selected package is rebuilt from the quick charge's Persian type and its type rather
      // than passed in directly.
      bundle.putParcelable("EXTRA_SELECTED_PACKAGE",
        new ChargePackage(quickCharge.getPersianType(), quickCharge.getType()));
      interactor.getRouter()
        .navigateTo(R.id.action_tallanoChargeController_to_tallanoChargeConfirmPaymentController, bundle);
    }
    view.hideLoading();
  }
}
