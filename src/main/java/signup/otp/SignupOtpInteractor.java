/*
 * Holds the state and side effects of the OTP entry step: the phone number from the arguments, the
 * pending-verification flag and the SMS receiver. On creation it injects its dependencies,
 * initializes the presenter and starts the SMS Retriever. On resume it registers the receiver and
 * applies any linked code; on pause it unregisters the receiver. Codes go out through
 * sendValidationCode, and VerifyOtpSuccessConsumer and VerifyOtpErrorConsumer handle the result.
 * retrySendOtpCode asks for a new code and uses the resend consumers.
 */
package signup.otp;

import android.content.IntentFilter;

import app.deeplink.AccountCreationHelper;
import app.deeplink.ReportManagerHelper;
import app.eventlog.NetworkTokenHelper;
import app.ui.animation.LocaleTextKt;
import app.ui.animation.TextFormatKt;

import cab.snapp.arch.protocol.BaseInteractor;
import app.rider.passenger.BaseApplication;
import cab.snapp.passenger.data_access_layer.core.TallanoDataLayer;

import com.google.android.gms.auth.api.phone.SmsRetriever;

import javax.inject.Inject;

public class SignupOtpInteractor extends BaseInteractor<SignupOtpRouter, SignupOtpPresenter> {

    @Inject
    public AccountCreationHelper accountHelper;

    @Inject
    public TallanoDataLayer dataLayer;

    @Inject
    public ReportManagerHelper reportManager;

    @Inject
    public NetworkTokenHelper tokenHelper;

    /**
     * This flag is set while a verification request is in flight so that duplicate submissions are
     * ignored; the verify consumers reset it on both success and error.
     */
    public boolean requestPending = false;

    /** A code that a link handed to the sign-up flow (ReceiveCodeActivity); taken on resume. */
    public signup.DeepLinkHandler codeHandler;

    /**
     * The receiver is created on resume and nulled on pause, so null means no receiver is
     * currently registered.
     */
    public SmsReceiver smsReceiver;
    /**
     * The empty default keeps the replace and number-conversion calls working when the arguments
     * lack the phone-number key.
     */
    public String phoneNumber = "";

    @Override
    public void onUnitCreated() {
        super.onUnitCreated();
        // Without an activity, the unit skips injection and all setup, so the injected fields stay
        // null.
        if (getActivity() == null) {
            return;
        }
        BaseApplication.get()
            .getDataManagerComponent()
            .inject(this);

        if (getArguments() != null && getArguments().containsKey("ARGS_PHONE_NUMBER")) {
            phoneNumber = getArguments().getString("ARGS_PHONE_NUMBER");
        }
        if (getPresenter() != null) {
            // Only the displayed text gets the fixed character replacement; later requests use the
            // unmodified phoneNumber field.
            getPresenter().onInitialize(phoneNumber.replace("+\u06f9\u06f8", "\u06f0"));
        }
        reportManager.reportScreenNameToFirebaseAndWE(getActivity(), "Login (Enter OTP) Screen");

        // starting smsRetriever to receive sent SMS in this device
        SmsRetriever
            .getClient(getActivity())
            .startSmsRetriever()
            .addOnFailureListener(SmsRetrieverFailureListener.INSTANCE);

    }

    /**
     * Stops the countdown and hides the keyboard so that neither outlives the screen.
     */
    public void onDetach() {
        if (getPresenter() != null) {
            getPresenter().cancelTimer();
            getPresenter().hideKeyBoard();
        }
    }

    /**
     * The SMS Retriever is restarted before the new code is requested, so the resent SMS can be
     * picked up; the phone digits are converted to English form for the request.
     */
    public void retrySendOtpCode() {
        SmsRetriever
            .getClient(getActivity())
            .startSmsRetriever()
            .addOnFailureListener(SmsRetrieverFailureListener.INSTANCE);
        addDisposable(dataLayer.tryToGetOtp(LocaleTextKt.convertToEnglishNumber(phoneNumber))
            .subscribe(new OtpRequestSuccessConsumer(SignupOtpInteractor.this), new RequestOtpErrorConsumer(SignupOtpInteractor.this)));
    }

    /**
     * SmsReceiver calls this method. It extracts the code from the message text and fills the
     * field only when the code is non-empty and a view is attached.
     */
    public void onReceiveSms(String message) {

        String otp = TextFormatKt.getOtpFromMessage(message);

        if (otp != null && !otp.isEmpty() && getPresenter() != null) {
            SignupOtpPresenter presenter = getPresenter();
            if (presenter.getView() != null) {
                presenter.getView().setOtpText(otp);
            }
        }
    }

    @Override
    public void onUnitPause() {
        super.onUnitPause();
        // Unregistering and nulling the receiver pairs with onUnitResume, which registers it
        // again.
        if (smsReceiver != null && getActivity() != null) {
            getActivity().unregisterReceiver(smsReceiver);
            smsReceiver = null;
        }
    }

    @Override
    public void onUnitResume() {
        super.onUnitResume();
        // An existing receiver is reused; a new one routes messages to onReceiveSms.
        if (smsReceiver == null) {
            smsReceiver = new SmsReceiver(SignupOtpInteractor.this::onReceiveSms);
        }
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.google.android.gms.auth.api.phone.SMS_RETRIEVED");
        if (getActivity() != null) {
            // Passing SmsRetriever.SEND_PERMISSION limits delivery to broadcasters that hold that
            // permission.
            getActivity().registerReceiver(smsReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null);
        }
        // takePendingCode is called on every resume; a null handler or a null code leaves the
        // input unchanged.
        String code = codeHandler == null ? null : codeHandler.takePendingCode();
        if (code != null && getPresenter() != null && getPresenter().getView() != null) {
            getPresenter().getView().setOtpText(code);
        }
    }


    /**
     * Null or empty codes are ignored, and so is any call while a request is pending. For example,
     * if the watcher fires twice with the same six digits, only one request is sent until a
     * consumer clears requestPending.
     */
    public void sendValidationCode(String validationCode) {
        if (!requestPending && validationCode != null && !validationCode.isEmpty()) {
            requestPending = true;
            if (!(getPresenter() == null)) {
                getPresenter().showLoading();
            }

            // Both the phone number and the code are converted to English digits before being
            // sent.
            addDisposable(dataLayer.verifyOtp(LocaleTextKt.convertToEnglishNumber(phoneNumber), LocaleTextKt.convertToEnglishNumber(validationCode))
                .subscribe(new VerifyOtpSuccessConsumer(SignupOtpInteractor.this), new VerifyOtpErrorConsumer(SignupOtpInteractor.this)));
        }
    }

    /**
     * Back navigation is delegated to the hosting activity and is skipped when no activity is
     * attached.
     */
    public void pressBack() {
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }
}
