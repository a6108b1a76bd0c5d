/*
 * Turns interactor results into view updates for the internet package payment screen, and passes
 * view events back to the interactor. Each method checks that the view or interactor still exists
 * and otherwise does nothing. Beyond plain forwarding, it picks which receipt rows show in the
 * wallet and browser cases, builds styled loyalty text with a gem icon, and keeps that text so the
 * success receipt shown later can reuse it.
 */
package app.passenger.fintech.internet.packages.payment;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.galdeto.passenger.R;
import fintech.apwallet.view.VerticalCenterImageSpan;
import app.ui.animation.ViewResourcesKt;

import cab.snapp.arch.protocol.BasePresenter;
import cab.tallano.fintech.internet_package.internet_package.payment.ZaltaRexPaymentView;
import cab.tallano.fintech.sim_charge.payment.views.ApWalletPaymentControl;
import cab.tallano.passenger.data.models.charge.DorraToOperator;
import cab.snapp.passenger.data.models.internet.ZaltaRex;

public class PaymentPresenter
        extends BasePresenter<ZaltaRexPaymentView, PaymentInteractor> {

    /**
     * Last loyalty text built by onLoyaltyDataProvided; stays null if none arrived, and is passed
     * to the success view.
     */
    public SpannableStringBuilder loyaltyEarningText;

    /**
     * Shows the wallet control in its loading state while the balance request runs.
     */
    public void onApBalanceLoadingStarted() {
        if (getView() != null) {
            getView().setApWalletControlViewVisibility(View.VISIBLE);
            getView().setApWalletControlViewState(ApWalletPaymentControl.ControlState.LOADING);
        }
    }

    public void turnApWalletSwitchOff() {
        if (getView() != null) {
            getView().turnApWalletSwitchOff();
        }
    }

    public void turnApWalletSwitchOn() {
        if (getView() != null) {
            getView().turnApWalletSwitchOn();
        }
    }

    public void hideLoading() {
        if (getView() != null) {
            getView().hideLoading();
        }
    }

    /**
     * operator and selectedPackage must be non-null whenever a view exists, since their getters
     * are called directly.
     */
    public void init(DorraToOperator operator, ZaltaRex
            selectedPackage, String phoneNumber) {
        if (getView() != null) {
            getView().fillPaymentInfo(operator.getActiveUrl(),
                                      operator.getBackgroundColor(),
                                      selectedPackage.getComputedVolume(),
                                      selectedPackage.getDisplayDuration(),
                                      selectedPackage.getPackageDescription(),
                                      selectedPackage.getPaymentDescription(),
                                      phoneNumber);
        }
    }

    /**
     * Called for each balance result, cached or fetched; true means the wallet is authorized and
     * gets the ENABLED state, otherwise NOT_REGISTERED.
     */
    public void onApDataProvided(boolean apEnabled) {
        if (getView() != null) {
            getView().setApWalletControlViewVisibility(View.VISIBLE);
            if (apEnabled) {
                getView().setApWalletControlViewState(ApWalletPaymentControl.ControlState.ENABLED);
            } else {
                getView().setApWalletControlViewState(ApWalletPaymentControl.ControlState.NOT_REGISTERED);
            }
        }
    }

    public void onApWalletActivationButtonClicked() {
        if (getInteractor() != null) {
            getInteractor().onApWalletActivationButtonClicked();
        }
    }

    public void onApWalletEnabledSwitchChanges(boolean enabled) {
        if (getInteractor() != null) {
            getInteractor().onApWalletEnabledSwitchChanges(enabled);
        }
    }

    public void onApWalletRetryButtonClicked() {
        if (getInteractor() != null) {
            getInteractor().onApWalletRetryButtonClicked();
        }
    }

    /**
     * Error state after a failed balance request; a retry comes back through
     * onApWalletRetryButtonClicked.
     */
    public void onApBalanceLoadingError() {
        if (getView() != null) {
            getView().setApWalletControlViewVisibility(View.VISIBLE);
            getView().setApWalletControlViewState(ApWalletPaymentControl.ControlState.HAS_ERROR);
        }
    }

    /**
     * Loading for gateway requests; the pay button has its own animation through
     * showSubmitLoading.
     */
    public void showLoading() {
        if (getView() != null) {
            getView().showLoading();
        }
    }

    public void showSubmitLoading() {
        if (getView() != null) {
            getView().startPayButtonLoadingAnimation();
        }
    }

    public void hideSubmitLoading() {
        if (getView() != null) {
            getView().stopPayButtonLoadingAnimation();
        }
    }

    public void onToolbarBackIconClicked() {
        if (getInteractor() != null) {
            getInteractor().onToolbarBackIconClicked();
        }
    }

    public void onSuccessPaymentViewActionButtonClicked() {
        if (getInteractor() != null) {
            getInteractor().onSuccessPaymentViewActionButtonClicked();
        }
    }

    public void onConfirmButtonClicked() {
        if (getInteractor() != null) {
            getInteractor().onConfirmButtonClicked();
        }
    }

    /**
     * amount and payableAmount come from calculateActivePaymentMethod, and isSufficientBalance is
     * only read when isApSelected is true.
     */
    public void onPaymentItemDataReady(boolean isApSelected, long amount,
                             long payableAmount, long apBalance, boolean
                                     isSufficientBalance) {
        if (getView() == null) {
            return;
        }
        final String amountLabelText = getView().getContext()
                                                .getString(R.string.fintech_charge_receipt_amount);
        final String apBalanceLabelText = getView().getContext()
                                                   .getString(R.string.fintech_ap_wallet_credit);
        final String payableAmountLabelText = getView().getContext()
                                                       .getString(R.string.fintech_your_payment);
        // Every row and the button label are reset first, so each case only turns on what it needs
        // and nothing from an earlier call stays visible.
        getView().setPaymentReceiptAmountItemData(amountLabelText, amount);
        getView().setPaymentReceiptAmountItemVisibility(View.GONE);
        getView().setPaymentReceiptPayableAmountItemData(payableAmountLabelText, payableAmount);
        getView().setPaymentReceiptPayableAmountItemVisibility(View.GONE);
        getView().setPaymentReceiptApWalletCreditItemData(apBalanceLabelText, apBalance);
        getView().setPaymentReceiptApWalletCreditItemVisibility(View.GONE);
        getView().setPayButtonText(getView().getResources().getString(R.string.fintech_confirm_and_pay));
        // Wallet covers all: amount and credit rows, credit bold, wallet pay label. Wallet covers
        // part: all three rows with the remainder bold, e.g. 50000, 20000 and a bold 30000. Wallet
        // off: only the payable row, which then equals the full amount.
        if (isApSelected) {
            if (isSufficientBalance) {
                getView().setPaymentReceiptPayableAmountItemVisibility(View.GONE);
                getView().setPaymentReceiptAmountItemVisibility(View.VISIBLE);
                getView().setPaymentReceiptApWalletCreditItemVisibility(View.VISIBLE);
                getView().makePaymentReceiptApWalletCreditItemStyleBold();
                getView().setPayButtonText(getView().getResources().getString(R.string.fintech_ap_wallet_payment));
            } else {
                getView().setPaymentReceiptAmountItemVisibility(View.VISIBLE);
                getView().setPaymentReceiptApWalletCreditItemVisibility(View.VISIBLE);
                getView().setPaymentReceiptPayableAmountItemVisibility(View.VISIBLE);
                getView().makePaymentReceiptPayableAmountItemStyleBold();
            }
        } else {
            getView().setPaymentReceiptPayableAmountItemVisibility(View.VISIBLE);
            getView().makePaymentReceiptPayableAmountItemStyleBold();
        }
    }

    public void showError(int stringError) {
        if (getView() != null) {
            getView().showError(stringError);
        }
    }

    public void showError(String stringError) {
        if (getView() != null) {
            getView().showError(stringError);
        }
    }

    /**
     * uniqueId is the number put in place of {point}.
     */
    public void onLoyaltyDataProvided(int uniqueId, String loyaltyEarningPointText) {
        if (getView() != null && loyaltyEarningPointText != null) {
            final String uniqueIdText = String.valueOf(uniqueId);
            // The {point} index is taken before replacement, which is where the number starts
            // afterwards, and {icon} is searched after it, so its index already counts the
            // number's length. Example: "Earn {point} points {icon}" with 120 becomes "Earn 120
            // points {icon}", with 120 bold and large at 5 to 8 and the icon at 16.
            final int uniqueIdIndex = loyaltyEarningPointText.indexOf("{point}");
            // replace swaps every {point}, but only the first gets the bold and size spans.
            loyaltyEarningPointText = loyaltyEarningPointText.replace("{point}", uniqueIdText);
            int gemIconIndex = loyaltyEarningPointText.indexOf("{icon}");
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(loyaltyEarningPointText);
            final int fontSize = ViewResourcesKt.getDimensionPixelSize(getView().getResources(), R.dimen.font_size_large);
            if (uniqueIdIndex != -1) {
                spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), uniqueIdIndex, uniqueIdIndex + uniqueIdText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableStringBuilder.setSpan(new AbsoluteSizeSpan(fontSize), uniqueIdIndex, uniqueIdIndex + uniqueIdText.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }
            if (gemIconIndex != -1) {
                VerticalCenterImageSpan imageSpan = new VerticalCenterImageSpan(getView().getContext(),R.drawable.fintech_ic_loyalty_gem);
                // The span covers the six characters of the literal {icon}, which stay in the text
                // under the image span.
                spannableStringBuilder.setSpan(imageSpan, gemIconIndex, gemIconIndex + 6, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }
            getView().setLoyaltyEarningSpannableText(spannableStringBuilder);
            loyaltyEarningText = spannableStringBuilder;
        }
    }

    /**
     * False without a view, so the interactor then navigates up as usual.
     */
    public boolean isSuccessPaymentViewVisible() {
        if (getView() != null) {
            return getView().isSuccessPaymentViewVisible();
        }
        return false;
    }

    public void onSuccessPaymentDone(String phoneNumber, String transactionId, long paidAmount, String transactionTime) {
        if (getView() != null) {
            Context context = getView().getContext();
            String zaltaRexTitle = context.getString(R.string.fintech_internet_package_success_receipt_title);
            // The phone number is found in the formatted message and made bold and deep green; if
            // the message doesn't contain it, the index is -1 and the text stays plain.
            String descriptionText = context.getString(R.string.fintech_internet_package_success_receipt_message, phoneNumber);
            int startIndexOfPhoneNumber = descriptionText.indexOf(phoneNumber);
            SpannableStringBuilder s = new SpannableStringBuilder(descriptionText);
            if (startIndexOfPhoneNumber != -1) {
                s.setSpan(new StyleSpan(Typeface.BOLD), startIndexOfPhoneNumber, startIndexOfPhoneNumber + phoneNumber.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                s.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.deep_green)), startIndexOfPhoneNumber, startIndexOfPhoneNumber + phoneNumber.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // loyaltyEarningText is whatever onLoyaltyDataProvided last built, or null.
            getView().showSuccessPaymentView(zaltaRexTitle, s, transactionId, paidAmount, transactionTime, loyaltyEarningText);
        }
    }
}
