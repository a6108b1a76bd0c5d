/*
 * After a package submission returns, hides the package view's quick ZaltaRex loading. It then
 * bundles the mobile number, SIM type, operator, chosen package and the response, and navigates to
 * the package confirm-payment screen.
 */
package app.charge.flow;

import android.os.Bundle;

import app.galdeto.passenger.R;

import cab.snapp.passenger.data.models.internet.PackagePayment;
import cab.snapp.passenger.data.models.internet.SubmitZaltaRexResponse;

import io.reactivex.functions.Consumer;

public final class ZaltaRexPaymentConsumer implements Consumer<SubmitZaltaRexResponse> {

  public final ChargeInteractor interactor;
  public final ChargePresenter presenter;
  public final PackagePayment packagePayment;

  public ZaltaRexPaymentConsumer(ChargeInteractor interactor, ChargePresenter presenter, PackagePayment packagePayment) {
    this.interactor = interactor;
    this.presenter = presenter;
    this.packagePayment = packagePayment;
  }

  @Override
  public void accept(SubmitZaltaRexResponse submitZaltaRexResponse) {
    // Loading is hidden first, so it is cleared even when the response is null or no router is
    // available.
    if (presenter.getView() != null) {
      presenter.getView().packageView.hideQuickZaltaRexLoading();
    }
    if (submitZaltaRexResponse != null) {
      Bundle bundle = new Bundle();
      bundle.putString("EXTRA_MOBILE_NUMBER", packagePayment.getMobileNumber());
      bundle.putParcelable("EXTRA_SIM_TYPE", packagePayment.getSimType());
      bundle.putParcelable("EXTRA_OPERATOR", packagePayment.getOperator());
      bundle.putParcelable("EXTRA_SELECTED_PACKAGE", packagePayment.getZaltaRex());
      bundle.putParcelable("EXTRA_SUBMIT_INTERNET_PACKAGE_RESPONSE", submitZaltaRexResponse);
      // Without a router the bundle is built but discarded, and no navigation occurs.
      if (interactor.getRouter() != null) {
        interactor.getRouter()
          .navigateTo(R.id.action_tallanoChargeController_to_tallanoPackageConfirmPaymentController, bundle);
      }
    }
  }
}
