/*
 * Sits between the SIM charge payment view and its interactor. Data methods render on the view,
 * and click methods forward to the interactor. With no view attached, data methods do nothing and
 * isSuccessPaymentViewVisible is false; with no interactor, clicks are dropped.
 */
package cab.tallano.fintech.sim_charge.payment;

import android.text.SpannableStringBuilder;

import app.galdeto.passenger.R;

import cab.snapp.arch.protocol.BasePresenter;
import cab.tallano.fintech.sim_charge.payment.views.ApWalletPaymentControl;
import cab.tallano.passenger.data.models.charge.DorraToOperator;

/** Shows the SIM charge payment step and passes its clicks to the interactor. */
public class DorraToPaymentPresenter extends BasePresenter<DorraToPaymentView, DorraToPaymentInteractor> {

    public void init(DorraToOperator operator, String title, long amount, String description) {
        if (getView() != null) {
            // With no operator, the header gets a null image URL, color 0 and an empty name. title
            // is the mobile number the interactor passes.
            getView().fillPaymentInfo(operator == null ? null : operator.getActiveUrl(),
                    operator == null ? 0 : operator.getBackgroundColor(),
                    operator == null ? "" : operator.getName(), title, amount);
            getView().setPaymentDescription(description);
        }
    }

    public void setApWalletState(ApWalletPaymentControl.ControlState state) {
        if (getView() != null) {
            getView().apWalletControlView.setState(state);
        }
    }

    public void turnApWalletSwitchOn() {
        if (getView() != null) {
            getView().turnApWalletSwitchOn();
        }
    }

    /** The receipt rows: the amount, the wallet's credit when it pays, and what is left to pay. */
    public void onPaymentItemDataReady(boolean isApSelected, long amount, long payableAmount, long apBalance) {
        if (getView() == null) {
            return;
        }
        DorraToPaymentView view = getView();
        view.paymentReceiptAmountItem.setData(view.getContext().getString(R.string.fintech_charge_receipt_amount), amount);
        view.paymentReceiptApWalletCreditItem.setData(view.getContext().getString(R.string.fintech_ap_wallet_credit), apBalance);
        // The credit row shows the whole balance, not the part used: with amount 30000 and balance
        // 50000 it reads 50000 while the payable row reads 0.
        view.paymentReceiptApWalletCreditItem.setVisibility(isApSelected ? android.view.View.VISIBLE : android.view.View.GONE);
        view.setPaymentReceiptPayableAmountItemData(view.getContext().getString(R.string.fintech_your_payment), payableAmount);
        view.paymentReceiptPayableAmountItem.setData(view.getContext().getString(R.string.fintech_your_payment), payableAmount);
    }

    public void showLoading() {
        if (getView() != null) {
            getView().showLoading();
        }
    }

    public void hideLoading() {
        if (getView() != null) {
            getView().hideLoading();
        }
    }

    public void showError(int messageResId) {
        if (getView() != null) {
            getView().showError(messageResId);
        }
    }

    public boolean isSuccessPaymentViewVisible() {
        // When no view is attached this is false, so back then goes one step up.
        return getView() != null && getView().isSuccessPaymentViewVisible();
    }

    public void onSuccessPaymentDone(String mobileNumber, String operator, long amount, String transactionDate) {
        if (getView() != null) {
            // Only the mobile number is placed into the message string; the operator, amount and
            // date go to the success view as separate arguments.
            String title = getView().getContext().getString(R.string.fintech_charge_success_title);
            SpannableStringBuilder message = new SpannableStringBuilder(
                    getView().getContext().getString(R.string.fintech_charge_success_message, mobileNumber));
            getView().showSuccessPaymentView(title, message, operator, amount, transactionDate, null);
        }
    }

    public void onApWalletRetryButtonClicked() {
        if (getInteractor() != null) {
            getInteractor().onApWalletRetryButtonClicked();
        }
    }

    public void onApWalletEnabledSwitchChanges(boolean enabled) {
        if (getInteractor() != null) {
            // The switch does not pick the processor here; the interactor first asks the server
            // for the gateway and then recomputes the payable amount.
            getInteractor().requestPaymentGateway(enabled);
        }
    }

    public void onApWalletActivationButtonClicked() {
        if (getInteractor() != null) {
            getInteractor().onApWalletActivationButtonClicked();
        }
    }

    public void onConfirmButtonClicked() {
        if (getInteractor() != null) {
            getInteractor().onConfirmButtonClicked();
        }
    }

    public void onToolbarBackIconClicked() {
        if (getInteractor() != null) {
            getInteractor().onToolbarBackIconClicked();
        }
    }

    public void onSuccessPaymentViewActionButtonClicked() {
        // The success view's button acts like back, and with that view shown it returns to the
        // charge screen.
        onToolbarBackIconClicked();
    }
}
