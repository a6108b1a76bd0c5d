/*
 * Drives the package-selection form. It loads operators into an adapter, fills a phone field and
 * tracks a SIM type, and enables the confirm button only when a SIM type is chosen and the number
 * is valid. User actions from the view go to the interactor, often after the keyboard is hidden.
 * init must run before onInitialDataLoaded or setOperatorAsSelected, since both use the adapter it
 * creates. Each view call is skipped when no view is attached.
 */
package zaltarex.select.interactor;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import app.galdeto.passenger.R;

import app.cab.servicetype.OperatorAdapter;
import app.deeplink.SimOperatorLookup;
import internet.metrics.ZaltaRexAppMetrica;
import app.ui.animation.KeyboardKt;
import app.ui.animation.Validators;

import cab.snapp.arch.protocol.BasePresenter;
import cab.tallano.fintech.internet_package.internet_package.select.ZaltaRexView;
import cab.tallano.passenger.data.models.charge.DorraToOperator;
import cab.snapp.passenger.data.models.internet.PackagePayment;

import java.util.ArrayList;
import java.util.List;

public class ZaltaRexSelectPresenter extends BasePresenter<ZaltaRexView, ZaltaRexPurchaseInteractor> {

    /**
     * Created empty in init and filled later by onInitialDataLoaded; this same instance is handed
     * to the view.
     */
    public OperatorAdapter operatorAdapter;

    /**
     * Kept for onRecentNumbersIconClicked; it is null until the initial data has loaded.
     */
    public List<String> recentMobileNumbers;

    public void init() {
        operatorAdapter = new OperatorAdapter(new ArrayList<>());
        // Selecting an operator hides the keyboard and reports only the position to the
        // interactor.
        operatorAdapter.setOnOperatorSelectedListener((position, operator) -> {
            dismissKeyboard();
            if (getInteractor() != null) {
                getInteractor().onOperatorSelected(position);
            }
        });
    }

    public void onDataLoadingStarted() {
        if (getView() != null) {
            getView().onDataLoadingStarted();
        }
    }

    public void onInitialDataLoaded(List<DorraToOperator> dorraToOperators,
                                    PackagePayment packagePayment,
                                    List<String> recentMobileNumbers, String mobileNumber) {

        if (getView() != null) {
            getView().setOperatorAdapter(operatorAdapter);

            if (packagePayment != null) {
                getView().fillQuickZaltaRexView(packagePayment);
            }
        }

        // The items are set even when no view is attached.
        operatorAdapter.setItems(dorraToOperators);

        this.recentMobileNumbers = recentMobileNumbers;

        // A number given here is shown only if it passes validation in setPhoneNumber.
        if (mobileNumber != null) {
            setPhoneNumber(mobileNumber);
        }
    }

    public void onInitialDataLoadError(@NonNull String errorMessage) {

    }

    public void onDataLoadingCompleted() {

        if (getView() != null) {
            getView().onDataLoadingCompleted();
        }
    }

    public void setOperatorAsSelected(DorraToOperator operator) {
        operatorAdapter.selectOperator(operator);
    }

    public void setPhoneNumber(String phoneNumber) {
        if (getView() != null) {
            if (Validators.isPhoneNumberValid(phoneNumber)) {
                try {
                    // Keeps the last ten characters and prefixes '0': for '989121234567' the
                    // result is '09121234567'. Inputs shorter than ten characters make substring
                    // throw; the catch swallows it and leaves the field unchanged.
                    getView().setPhoneNumber("0" + phoneNumber.substring(phoneNumber.length() - 10));
                } catch (Exception ignored) {
                }
            }
        }
    }

    public void onRecentNumbersIconClicked() {
        dismissKeyboard();
        showRecentMobileNumbers(recentMobileNumbers);
    }

    public void onContactIconClicked() {
        dismissKeyboard();
        if (getInteractor() != null) {
            getInteractor().onContactIconClicked();
        }
    }

    public void onQuickPayButtonClicked() {
        dismissKeyboard();
        if (getInteractor() != null) {
            getInteractor().onQuickPayButtonClicked();
        }
    }

    public void onConfirmButtonClicked() {
        if (getView() == null) {
            return;
        }

        if (getInteractor() != null) {
            // Passes the view's current phone value; without an interactor nothing is sent.
            getInteractor().onConfirmButtonClicked(getView().getSelectedPhoneNumberValue());
        }
    }

    public void dismissKeyboard() {
        if (getView() != null && getView().getContext() != null) {
            KeyboardKt.hideSoftKeyboard(getView());
        }
    }

    public void onSIMTypeSelected(final String value, final int position) {
        if (getInteractor() != null) {
            getInteractor().onSIMTypeSelected(position);
        }

        // The SIM type text and the button state are updated even when no interactor is attached.
        setSelectedSIMTypeText(value);
        updateConfirmButtonState();
    }

    public final void updateConfirmButtonState() {
        if (getView() != null) {
            final String phone = getView().getSelectedPhoneNumberValue();
            // Shows the error for any non-empty value other than '0' that does not start with
            // '09': '0' and '091' clear it, while '9' and '08' show it. Hiding the error does not
            // enable the button, which still needs a chosen SIM type and a number that
            // isValidMobileNumber accepts.
            if (phone.length() > 0 && !phone.equals("0") && !phone.startsWith("09")) {
                getView().showInvalidPhoneNumberError(R.string.fintech_incorrect_phone_number);
            } else {
                getView().hideInvalidPhoneNumberError();
            }
            setConfirmButtonEnabled(getView().hasSelectedSIMType() && SimOperatorLookup.isValidMobileNumber(phone));
        }
    }

    public void setSIMTypes(List<String> simTypes) {
        if (getView() != null) {
            getView().setSIMTypes(simTypes);
            // Loading new SIM types resets the shown label to the placeholder.
            setSelectedSIMTypeToPlaceHolderValue();
        }
    }

    public void setSelectedSIMTypeText(final String value) {

        if (getView() == null) {
            return;
        }

        String text = getView().getContext().getString(R.string.fintech_internet_package_sim_type, value);

        SpannableStringBuilder spannableString = new SpannableStringBuilder(text);
        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
        // Bolds the first place the value appears in the formatted string.
        spannableString.setSpan(boldSpan, text.indexOf(value),
                text.indexOf(value) + value.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        getView().setSelectedSIMTypeText(spannableString);
    }

    public void setSelectedSIMTypeToPlaceHolderValue() {
        if (getView() == null) {
            return;
        }

        String text = getView().getContext().getString(R.string.fintech_internet_package_select_sim_type);

        getView().setSelectedSIMTypeText(text);
    }

    public void hideAllSubmitLoading() {
        if (getView() != null) {
            getView().hideAllButtonsLoading();
        }
    }

    public void showSubmitLoading() {
        if (getView() != null) {
            getView().showConfirmButtonLoading();
        }
    }

    public void showQuickPaySubmitLoading() {
        if (getView() != null) {
            getView().hideConfirmButtonLoading();
        }
    }

    public void onToolbarTransactionTextClicked() {
        if (getInteractor() != null) {
            getInteractor().onToolbarTransactionTextClicked();
        }
    }

    public void onToolbarBackIconClicked() {
        if (getInteractor() != null) {
            getInteractor().onToolbarBackIconClicked();
        }
    }

    public void showError(String errorMessage) {
        if (getView() != null) {
            getView().showError(errorMessage);
        }
    }

    public void showError(@StringRes int errorResId) {
        if (getView() != null) {
            getView().showError(errorResId);
        }
    }

    public void showRecentMobileNumbers(List<String> mobileNumbers) {
        if (getView() != null) {
            getView().showRecentMobileNumbersBottomSheet(mobileNumbers);
        }
    }

    public void setConfirmButtonEnabled(boolean enabled) {
        if (getView() != null) {
            getView().setConfirmButtonEnabled(enabled);
        }
    }

    public void onRecentMobileNumberSelected(String phoneNumber) {
        // The event is reported before validation, so it is sent even when setPhoneNumber then
        // rejects the number.
        ZaltaRexAppMetrica.reportZaltaRexUnitSelectRecentlyPhoneNumberToAppMetrica();
        setPhoneNumber(phoneNumber);
    }

    public void showSIMTypesBottomSheet() {
        if (getView() != null) {
            getView().showSIMTypeSelectBottomSheet();
        }
    }

    public void setSelectedSIMType(int selectedSIMType) {
        if (getView() != null) {
            getView().setSelectedSIMType(selectedSIMType);
        }
    }

    public void onPhoneNumberTextChanged(CharSequence s) {
        if (getInteractor() != null) {
            getInteractor().onPhoneNumberTextChanged(s.toString());
        }

        // Re-checked on every text change so that the error and the button follow the typed
        // number.
        updateConfirmButtonState();
    }

    public void onSIMTypeSelectClicked() {
        if (getInteractor() != null) {
            getInteractor().onSIMTypeSelectClicked();
        }
    }
}
