package app.charge.flow;

import cab.snapp.arch.protocol.BasePresenter;
import cab.tallano.fintech.sim_charge.old.charge.ChargeView;

import charge.model.ChargeOperatorsResponse;
import charge.model.MobileNumbersModel;

/** Passes the SIM charge screen's input to the interactor and its results to the view. */
public class ChargePresenter extends BasePresenter<ChargeView, ChargeInteractor> {

    public void setMobileNumbers(MobileNumbersModel model) {
        if (getView() != null && model != null && model.getMobileNumbers() != null) {
            getView().showRecentNumbers(model.getMobileNumbers());
        }
    }

    public void showOperators(ChargeOperatorsResponse response) {
        if (getView() != null && response != null && response.getOperators() != null) {
            getView().showOperators(response.getOperators());
        }
    }

    public void onRecentNumberClicked(String number) {
        if (getView() != null) {
            getView().setPhoneNumber(number);
        }
        if (getInteractor() != null) {
            int operator = getInteractor().operatorIndexOf(number);
            if (operator >= 0 && getView() != null) {
                getView().checkOperator(operator);
            }
        }
    }

    public void onOperatorChosen(int index) {
        new OperatorChoiceListener(this).run(index);
    }

    public void onTransactionsClicked() {
        if (getInteractor() != null) {
            getInteractor().navigateToHistory();
        }
    }

    public void onPhoneNumberFocused() {
        if (getView() != null) {
            getView().hideErrorMessage();
        }
    }

    public void onPayClicked(String number, int operatorIndex, String amount) {
        if (getInteractor() != null) {
            getInteractor().pay(number, operatorIndex, amount);
        }
    }

    public void showLoading() {
        if (getView() != null) {
            getView().hideErrorMessage();
            getView().showLoading();
        }
    }

    public void hideLoading() {
        if (getView() != null) {
            getView().hideLoading();
        }
    }

    public void showError(String message) {
        if (getView() != null) {
            getView().showErrorMessage(message);
        }
    }
}
