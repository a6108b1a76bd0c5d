/*
 * Sends a nested "Charge" analytics event through ReportManagerHelper when the view it watches
 * gains focus; the presenter's init attaches it through setMobileNumberEtFocusListener and passes
 * itself in, and the listener reads only the presenter's interactor. Losing focus sends nothing,
 * and gaining focus sends nothing once the presenter has no interactor.
 */
package app.charge.amount;

import android.view.View;

import core.common.util.manager.analytics.json.JsonParams;
import app.deeplink.ReportManagerHelper;

public final class AmountFocusListener implements View.OnFocusChangeListener {
    public final ChargeSelectAmountPresenter presenter;

    public AmountFocusListener(ChargeSelectAmountPresenter chargeSelectAmountPresenter) {
        this.presenter = chargeSelectAmountPresenter;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        ChargeSelectAmountPresenter chargeSelectAmountPresenter = this.presenter;
        if (hasFocus && chargeSelectAmountPresenter.getInteractor() != null) {
            org.json.JSONObject event = new JsonParams.JsonBuilder().addKeyValue("EnterAmount", "FocusOnOtherAmount").build();
            ReportManagerHelper.getInstance().sendNestedEventViaAppmetrica("Charge", event);
        }
    }
}
