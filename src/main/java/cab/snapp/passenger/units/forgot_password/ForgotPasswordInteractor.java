/*
 * Drives the forgot-password screen. When the unit is created it injects its dependencies and
 * starts the presenter. It then sends the reset request for an email through the data layer, with
 * a presenter callback before the request and another for its outcome.
 */
package cab.snapp.passenger.units.forgot_password;

import app.deeplink.ReportManagerHelper;

import cab.snapp.arch.protocol.BaseInteractor;
import app.rider.passenger.BaseApplication;
import cab.snapp.passenger.data_access_layer.core.TallanoDataLayer;

import javax.inject.Inject;

public class ForgotPasswordInteractor extends BaseInteractor<Object, ForgotPasswordPresenter> {
    @Inject
    public TallanoDataLayer dataLayer;
    @Inject
    public ReportManagerHelper reportManagerHelper;

    public void finish() {
        // Back navigation is skipped when no activity is attached.
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

    @Override // cab.snapp.arch.protocol.BaseInteractor
    public void onUnitCreated() {
        super.onUnitCreated();
        if (getActivity() != null) {
            // Dependencies are injected only when an activity exists, and requestForgotPassword
            // depends on dataLayer having been set here.
            BaseApplication.get().getDataManagerComponent().inject(this);
            if (getPresenter() != null) {
                getPresenter().onInitialize();
            }
        }
    }

    public void requestForgotPassword(String email) {
        ForgotPasswordPresenter presenter = getPresenter();
        if (presenter != null) {
            // Runs before subscribing, so the presenter hears about the request before either
            // consumer can fire.
            presenter.onBeforeRequest();
            // Registered with addDisposable so the base interactor tracks the subscription;
            // success and error each go to a consumer bound to this same presenter.
            addDisposable(this.dataLayer.requestForgotPassword(email).subscribe(new ForgotPasswordSuccessConsumer(presenter), new ForgotPasswordErrorConsumer(presenter)));
        }
    }
}
