/*
 * When the phone-number field gains focus, sends a nested analytics event with the interactor's
 * report context and then notifies the presenter.
 */
package app.charge.flow;

import android.view.View;

import shared.json.AnalyticsEvent;
import app.deeplink.ReportManagerHelper;
import core.common.util.manager.analytics.json.JsonParams;

public final class FocusPhoneNumberListener implements View.OnFocusChangeListener {

  public final ChargePresenter view;

  public FocusPhoneNumberListener(ChargePresenter view) {
    this.view = view;
  }

  @Override
  public void onFocusChange(View v, boolean hasFocus) {
    // Losing focus does nothing, and with no interactor neither the event nor the presenter
    // callback happens.
    if (hasFocus && view.getInteractor() != null) {
      ChargeInteractor interactor = view.getInteractor();
      AnalyticsEvent event = new JsonParams.JsonBuilder().addKeyValue("EnterPhoneNumber", "FocusPhoneNumber").build();
      ReportManagerHelper.getInstance().sendNestedEventViaAppmetrica(interactor.getReportContext(), event);
      view.onPhoneNumberFocused();
    }
  }
}
