/*
 * Click handler for one charge option: each tap pushes the bound option into the presenter's
 * chargeOptionSubject and logs a nested analytics event. In that event TapOnProductType is
 * "Product" followed by the row position, so position 2 gives Product2, and it is placed under the
 * EnterAmount key.
 */
package app.cab.servicetype;

import android.view.View;

import core.common.util.manager.analytics.json.JsonParams;
import app.deeplink.ReportManagerHelper;

public final class ChargeOptionClickListener implements View.OnClickListener {
    public final ChargeOptionsPresenter presenter;
    public final ChargeOptionsPresenter.ChargeOption chargeOption;
    public final int position;

    public ChargeOptionClickListener(ChargeOptionsPresenter chargeOptionsPresenter, ChargeOptionsPresenter.ChargeOption chargeOption, int position) {
        this.presenter = chargeOptionsPresenter;
        this.chargeOption = chargeOption;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        this.presenter.chargeOptionSubject.onNext(this.chargeOption);
        ReportManagerHelper.getInstance().sendNestedEventViaAppmetrica("Charge", new JsonParams.JsonBuilder().addKeyValue("TapOnProductType", "Product" + this.position).addOuterKeyToCurrentAsValue("EnterAmount").build());
    }
}
