/*
 * Records an operator choice as a nested analytics event when the presenter has an interactor, and
 * nothing else on the screen changes.
 */
package app.charge.flow;

import shared.json.AnalyticsEvent;
import h.a.u.callback.Callback2;
import app.deeplink.ReportManagerHelper;
import core.common.util.manager.analytics.json.JsonParams;

public final class OperatorChoiceListener implements Callback2<Integer> {

  public final ChargePresenter view;

  public OperatorChoiceListener(ChargePresenter view) {
    this.view = view;
  }

  @Override
  public void run(Integer operator) {
    if (view.getInteractor() != null) {
      ChargeInteractor interactor = view.getInteractor();
      // The event value appends the operator number to a fixed prefix, so operator 2 gives
      // ChoiceOperator2, and EnterPhoneNumber is added as the outer key.
      AnalyticsEvent event = new JsonParams.JsonBuilder().addKeyValue("Operator", "ChoiceOperator" + operator)
        .addOuterKeyToCurrentAsValue("EnterPhoneNumber").build();
      ReportManagerHelper.getInstance().sendNestedEventViaAppmetrica(interactor.getReportContext(), event);
    }
  }
}
