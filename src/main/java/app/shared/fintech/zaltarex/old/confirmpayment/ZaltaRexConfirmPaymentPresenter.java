/*
 * Renders the confirm-payment view. It fills the package summary, builds the loyalty message with
 * a bold, enlarged point count and an inline gem icon, and chooses which receipt rows are visible
 * and what the pay button says. Each method that touches the view returns early or does nothing
 * when no view is attached. Back clicks are handed to the interactor.
 */
package app.shared.fintech.zaltarex.old.confirmpayment;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;

import androidx.fragment.app.FragmentManager;

import app.galdeto.passenger.R;

import fintech.apwallet.view.VerticalCenterImageSpan;
import app.ui.animation.ViewResourcesKt;

import cab.snapp.arch.protocol.BasePresenter;
import cab.tallano.fintech.internet_package.old_internet_package.internet_package_confirm_payment.ZaltaRexConfirmPaymentView;
import cab.tallano.passenger.data.models.charge.DorraToOperator;
import cab.snapp.passenger.data.models.internet.ZaltaRex;

public class ZaltaRexConfirmPaymentPresenter extends BasePresenter<ZaltaRexConfirmPaymentView, ZaltaRexConfirmPaymentInteractor> {

    public FragmentManager fragmentManager;

    public FragmentManager getFragmentManager() {
        return fragmentManager;
    }

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public void init(String phoneNumber, DorraToOperator operator, ZaltaRex selectedPackage) {
        if (getView() != null) {
            getView().fillPackage(phoneNumber, operator, selectedPackage);
        }
    }

    public void onLoyaltyDataProvided(int loyaltyPoint, String loyaltyText) {
        if (getView() == null) {
            return;
        }
        String loyaltyEarningPoint = String.valueOf(loyaltyPoint);
        // The index is taken from the original text, and the point span starts there and covers
        // the number's digits. Example: 'Earn {point} {icon}' with 25 gives 'Earn 25 {icon}', bold
        // from 5 to 7. Only the first '{point}' is styled, though replace substitutes all of them.
        int loyaltyPointPlaceHolderIndex = loyaltyText.indexOf("{point}");
        String buildPointEarning = loyaltyText.replace("{point}", loyaltyEarningPoint);
        // Searched in the replaced text, so it already reflects the length change from the point
        // substitution; in the example it is 8.
        int loyaltyIconIndex = buildPointEarning.indexOf("{icon}");
        SpannableStringBuilder sp = new SpannableStringBuilder(buildPointEarning);
        int largeFontSize = ViewResourcesKt.getDimensionPixelSize(getView().getResources(), R.dimen.font_size_large);
        if (loyaltyPointPlaceHolderIndex != -1) {
            sp.setSpan(new StyleSpan(Typeface.BOLD), loyaltyPointPlaceHolderIndex,
                    loyaltyPointPlaceHolderIndex + loyaltyEarningPoint.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            sp.setSpan(new AbsoluteSizeSpan(largeFontSize), loyaltyPointPlaceHolderIndex,
                    loyaltyPointPlaceHolderIndex + loyaltyEarningPoint.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }

        //insert diamond icon into the loyalty text
        if (loyaltyIconIndex != -1) {
            // The span covers the whole '{icon}' placeholder, from 8 to 14 in the example.
            sp.setSpan(new VerticalCenterImageSpan(getView().getContext(), R.drawable.fintech_ic_loyalty_gem),
                    loyaltyIconIndex, loyaltyIconIndex + "{icon}".length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }


        getView().setLoyaltyEarningSpannableText(sp);
    }

    public void onBackClicked() {
        if (getInteractor() != null) {
            getInteractor().pressBack();
        }
    }

    public void onPaymentItemDataReady(
            boolean isApWalletActivated,
            long packageCost, long yourPaymentCost,
            long apWalletCreditCost, boolean apWalletMeansNoPayment) {

        if (getView() == null) {
            return;
        }
        final String packageCostLabel = getView().getContext().getString(R.string.fintech_charge_receipt_amount);
        final String apWalletAmountLabel = getView().getContext().getString(R.string.fintech_ap_wallet_credit);
        final String payableAmountLabel = getView().getContext().getString(R.string.fintech_your_payment);

        // All three rows are first filled and hidden, and the button text is reset, so every call
        // starts from the same state before the branches below reveal rows.
        getView().paymentReceiptAmountItem.setData(packageCostLabel, packageCost);
        getView().paymentReceiptAmountItem.setVisibility(GONE);

        getView().paymentReceiptPayableAmountItem.setData(payableAmountLabel, yourPaymentCost);
        getView().paymentReceiptPayableAmountItem.setVisibility(GONE);

        getView().paymentReceiptApWalletCreditItem.setData(apWalletAmountLabel, apWalletCreditCost);
        getView().paymentReceiptApWalletCreditItem.setVisibility(GONE);

        getView().payButton.setText(getView().getResources().getString(R.string.fintech_confirm_and_pay));

        // There are three outcomes. With the wallet off, only the bold payable row shows. When the
        // wallet covers everything, the package row and the bold wallet-credit row show, with the
        // wallet payment label. Otherwise all three rows show, with the payable row in bold.
        if (isApWalletActivated) {
            if (apWalletMeansNoPayment) {
                getView().paymentReceiptPayableAmountItem.setVisibility(GONE);
                getView().paymentReceiptAmountItem.setVisibility(VISIBLE);
                getView().paymentReceiptApWalletCreditItem.setVisibility(VISIBLE);
                getView().paymentReceiptApWalletCreditItem.makeViewBold();
                getView().payButton.setText(getView().getResources().getString(R.string.fintech_ap_wallet_payment));
            } else {
                getView().paymentReceiptAmountItem.setVisibility(VISIBLE);
                getView().paymentReceiptApWalletCreditItem.setVisibility(VISIBLE);
                getView().paymentReceiptPayableAmountItem.setVisibility(VISIBLE);
                getView().paymentReceiptPayableAmountItem.makeViewBold();
            }
        } else {
            getView().paymentReceiptPayableAmountItem.setVisibility(VISIBLE);
            getView().paymentReceiptPayableAmountItem.makeViewBold();
        }
    }
}
