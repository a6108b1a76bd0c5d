/*
 * Presenter for the phone-number signup screen. onInitialize installs a text watcher that toggles
 * the send button and error text as the user types. onSendPhoneNumberClicked normalizes and
 * validates the number, then asks the interactor's data layer for an OTP. OtpSuccessConsumer and
 * OtpErrorConsumer handle the result, calling back into hideLoading, showGeneralError and the
 * router. Most entry points return early when no view is attached.
 */
package app.signup;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;

import androidx.annotation.StringRes;

import app.galdeto.passenger.R;

import app.deeplink.CellphoneTextWatcher;
import app.deeplink.LocaleUtils;
import app.deeplink.NoInternetDialog;
import app.ui.animation.AndroidUtilsKt;
import app.ui.animation.KeyboardKt;
import app.ui.animation.LocaleTextKt;
import app.ui.animation.NetworkUtils;
import app.ui.animation.Validators;
import app.ui.animation.ViewExtensions;
import app.ui.animation.ViewResourcesKt;

import cab.snapp.arch.protocol.BasePresenter;
import cab.snapp.passenger.units.signup.SignupRevampView;

import com.google.android.material.textfield.TextInputLayout;

public class SignupPresenter extends BasePresenter<SignupRevampView, SignupInteractor> {

    /**
     * Hide loading from interactor handler!
     */
    public void hideLoading() {
        if (getView() != null) {
            getView().hideLoading();
        }
    }

    /**
     * On back clicked
     */
    public void onBackClicked() {
        if (getInteractor() != null) {
            getInteractor().pressBack();
        }
    }

    /**
     * On Initialize presenter
     */
    public void onInitialize() {
        if (getView() != null) {
            // The watcher only shows the wrong-number error or clears the error. A valid number
            // enables sending but leaves any error text already shown in place.
            getView().setPhoneTextChangeListener(new CellphoneTextWatcher(getView().phoneNumberEditText) {
                @Override
                public void onCellphoneChanged(String newText, boolean containsErrorKey, boolean isPhoneNumberValid) {
                    if (isPhoneNumberValid) {
                        getView().enableSendButton();
                    } else {
                        getView().disableSendButton();
                        if (containsErrorKey) {
                            showError(R.string.wrongPhoneNumber);
                        } else {
                            getView().phoneNumberLayout.setError(null);
                        }
                    }
                    // Null or empty text hides the clear button whatever its validity; nothing in
                    // this presenter shows the button again.
                    if (newText == null || newText.isEmpty()) {
                        getView().hideClearTextButton();
                    }
                }
            });
            setStatusBarColor();
        }
    }

    /**
     * Show on no internet connection dialog
     */
    public void onNoInternetConnection() {
        if (getView() != null && getView().getContext() != null) {
            NoInternetDialog dialog = new NoInternetDialog(getView().getContext());
            dialog.showNoInternetDialog();
        }
    }

    /**
     * Validates the entered phone number and, if it is valid, requests an OTP for it
     */
    public void onSendPhoneNumberClicked() {
        SignupRevampView signupView = getView();
        if (signupView == null) {
            return;
        }
        KeyboardKt.hideSoftKeyboard(signupView);
        String phoneNumber = signupView.getPhoneNumber();

        // Digits are converted to English first, so numbers typed in other numeral systems go
        // through the same validation and regex checks.
        phoneNumber = LocaleTextKt.convertToEnglishNumber(phoneNumber);

        if (Validators.isPhoneNumberValid(phoneNumber)) {
            // Accepted forms are +964 or a leading 0, then 7 and nine more digits. For example,
            // 07123456789 passes, while 08123456789 fails and shows the wrong-number error.
            if (!phoneNumber.matches("(\\+964|0)7[0-9]{9}")) {
                // show error and do nothing more
                showError(R.string.wrongPhoneNumber);
                return;
            }
            if (!phoneNumber.matches("\\+9647[0-9]{9}")) {
                // Only the leading-0 form reaches this replacement, and its first character is
                // that 0, so replaceFirst swaps exactly the prefix: 07123456789 becomes
                // +9647123456789.
                phoneNumber = phoneNumber.replaceFirst("0", "+964");
            }
            // The success consumer and router receive this locale-adjusted string, while the OTP
            // request gets it converted back to English digits.
            phoneNumber = LocaleUtils.changeNumbersBasedOnCurrentLocale(phoneNumber);
            if (getInteractor() != null) {
                SignupInteractor interactor = getInteractor();
                // If the presenter is gone, neither branch runs and no request is made. With no
                // network, only the dialog is shown and loading never starts.
                if (!NetworkUtils.isUserConnectedToNetwork(interactor.getActivity()) && interactor.getPresenter() != null) {
                    interactor.getPresenter().onNoInternetConnection();
                } else if (interactor.getPresenter() != null) {
                    interactor.getPresenter().showLoading();
                    // The subscription is registered with the interactor so it is disposed along
                    // with the unit. On success, loading is hidden and the app routes to the OTP
                    // unit with this number; on failure, loading is hidden and the general error
                    // is shown.
                    interactor.addDisposable(interactor.tallanoDataLayer.tryToGetOtp(LocaleTextKt.convertToEnglishNumber(phoneNumber))
                            .subscribe(new OtpSuccessConsumer(interactor, phoneNumber), new OtpErrorConsumer(interactor)));
                }
            }
        } else {
            showError(R.string.wrongPhoneNumber);
        }
    }

    /**
     * Sets status bar color via activity
     */
    public void setStatusBarColor() {
        if (getView() != null && getView().getContext() instanceof Activity) {
            AndroidUtilsKt.setStatusBarColorRes(((Activity) getView().getContext()), R.color.white);
        }
    }

    /**
     * Shows an error by given message
     *
     * @param errorMessage the message for the error
     */
    public final void showError(@StringRes int errorMessage) {
        final SignupRevampView signupView = getView();
        if (signupView == null) {
            return;
        }

        // If errorText is null, error stays null, so setError below clears the field's error
        // instead of showing one.
        String errorText = ViewResourcesKt.getString(getView(), errorMessage, "");
        TextInputLayout phoneNumberLayout = signupView.phoneNumberLayout;
        SpannableString error = null;
        if (getView() != null && getView().getContext() != null && errorText != null) {
            // The image span covers the first two characters, so the icon is drawn in their place,
            // followed by a space and the message.
            error = new SpannableString("dd " + errorText);
            final Drawable dr = ViewExtensions.getDrawable(getView(), R.drawable.ic_radio_error);
            if (dr != null) {
                // The icon is drawn at half its intrinsic size, so a 48 by 48 drawable becomes 24
                // by 24. If the drawable cannot be loaded, the text is shown without an icon.
                dr.setBounds(0, 0, dr.getIntrinsicWidth() / 2, dr.getIntrinsicHeight() / 2);
                error.setSpan(new ImageSpan(dr, ImageSpan.ALIGN_BASELINE), 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }
        phoneNumberLayout.setError(error);
    }

    /**
     * Show general error
     */
    public void showGeneralError() {
        showError(R.string.error);
    }

    /**
     * Show loading
     */
    public void showLoading() {
        if (getView() != null) {
            getView().showLoading();
        }
    }
}
