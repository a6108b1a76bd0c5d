package phoneverification;

import app.core.passenger.data.ConfigDataManager;
import app.deeplink.ReportManagerHelper;
import app.rider.passenger.BaseApplication;
import app.ui.animation.LocaleTextKt;

import cab.snapp.arch.protocol.BaseInteractor;
import cab.snapp.passenger.data_access_layer.core.PrivateChannel;
import cab.snapp.passenger.data_access_layer.core.TallanoDataLayer;

import javax.inject.Inject;

/**
 * Verifies a new phone number of the signed-in passenger: sends a code to it, checks the code the
 * passenger types, then refreshes the config (which carries the new number) and tells the host.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class PhoneVerificationInteractor extends BaseInteractor<PhoneVerificationRouter, PhoneVerificationPresenter> {

    @Inject
    public TallanoDataLayer dataLayer;

    @Inject
    public ReportManagerHelper reportManagerHelper;

    @Inject
    public ConfigDataManager configDataManager;

    /** What subscribers of the private channel get once the number is verified: the number. */
    public Object privateChannelData;

    public String requestId;
    public String cellphone;

    /** The channel that tells the app's other screens that the number was verified. */
    public static String getPrivateChanelId() {
        return PrivateChannel.getInstance().getPrivateChannelId("phone_verification");
    }

    @Override
    public void onUnitCreated() {
        super.onUnitCreated();
        if (getActivity() == null) {
            return;
        }
        BaseApplication.get().getDataManagerComponent().inject(this);
        requestId = getActivity().getIntent().getStringExtra(ResultEncoder.EXTRA_REQUEST_ID);
        cellphone = getActivity().getIntent().getStringExtra(ResultEncoder.EXTRA_CELLPHONE);
        privateChannelData = cellphone;
        if (getPresenter() != null) {
            getPresenter().onInitialize(cellphone);
        }
        addDisposable(dataLayer.requestCellphoneChange(cellphone)
                .subscribe(new SendCodeAnalyticsConsumer(this), new SendCodeErrorConsumer(this)));
    }

    public void resendCode() {
        addDisposable(dataLayer.requestCellphoneChange(cellphone)
                .subscribe(new SendCodeSuccessConsumer(this), new SendCodeErrorConsumer(this)));
    }

    public void verifyCode(String code) {
        // The verified number comes back through the refreshed config (FetchConfigFunction gives its observable).
        io.reactivex.Observable verified = dataLayer.verifyCellphone(cellphone, LocaleTextKt.convertToEnglishNumber(code));
        addDisposable(verified.flatMap(new FetchConfigFunction(this))
                .subscribe(new VerifyCodeSuccessConsumer(this), new PhoneVerifyErrorConsumer(this)));
    }

    /** Ends the flow with the verified number. */
    public void finishVerified() {
        if (getRouter() != null) {
            getRouter().finishWith(getActivity(), new PhoneVerificationResult.Completed(requestId, cellphone));
        }
    }

    /** Ends the flow: the passenger is blocked. */
    public void finishBlocked() {
        if (getRouter() != null) {
            getRouter().finishWith(getActivity(),
                    new PhoneVerificationResult.Failed(requestId, PhoneVerificationResult.FailureReason.USER_BLOCKED));
        }
    }
}
