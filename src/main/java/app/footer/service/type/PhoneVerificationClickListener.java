/*
 * Click handler for the phone-not-verified prompt. It forwards the click to the view's presenter
 * and does nothing when that presenter is null.
 */
package app.footer.service.type;

import android.view.View;

import cab.tallano.passenger.units.footer.cab_service_type.CabServiceTypeView;

public final class PhoneVerificationClickListener implements View.OnClickListener {
    public final CabServiceTypeView view;

    public PhoneVerificationClickListener(CabServiceTypeView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        CabServiceTypePresenter presenter = this.view.presenter;
        if (presenter != null) {
            presenter.onPhoneNotVerifiedClicked();
        }
    }
}
