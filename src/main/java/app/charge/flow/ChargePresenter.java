/*
 * Relays the SIM charge screen in both directions. User actions such as picking a recent number,
 * an operator, a SIM type, a package or pay go to the interactor. The interactor's results
 * (numbers, operators, SIM types, packages, loading and errors) go to the view. Every method
 * checks the view or interactor for null first, so a call that arrives while either is detached is
 * dropped rather than failing. Choices move from number to operator to SIM type to package, and
 * each is passed on by its index.
 */
package app.charge.flow;

import java.util.List;

import cab.snapp.arch.protocol.BasePresenter;
import cab.snapp.passenger.data.models.internet.ZaltaRex;
import cab.tallano.fintech.sim_charge.old.charge.ChargeView;
import cab.tallano.passenger.data.models.charge.SIMType;

import charge.model.ChargeOperatorsResponse;
import charge.model.MobileNumbersModel;

/** Passes the SIM charge screen's input to the interactor and its results to the view. */
public class ChargePresenter extends BasePresenter<ChargeView, ChargeInteractor> {

    public void setMobileNumbers(MobileNumbersModel model) {
        // A null model or a null number list leaves the shown recent numbers as they were.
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
        // The number is put in the field even without an interactor. The operator is checked only
        // when the interactor finds one for the number; a negative index means no match.
        if (getInteractor() != null) {
            int operator = getInteractor().operatorIndexOf(number);
            if (operator >= 0 && getView() != null) {
                getView().checkOperator(operator);
            }
        }
    }

    public void onOperatorChosen(int index) {
        // The listener runs before the interactor hears of the choice.
        new OperatorChoiceListener(this).run(index);
        if (getInteractor() != null) {
            getInteractor().onOperatorChosen(index);
        }
    }

    public void showPackageMode() {
        if (getView() != null) {
            getView().showPackageMode();
        }
    }

    public void showSimTypes(List<SIMType> simTypes) {
        if (getView() != null && simTypes != null) {
            getView().showSimTypes(simTypes);
        }
    }

    public void onSimTypeChosen(String number, int operatorIndex, int simTypeIndex) {
        if (getInteractor() != null) {
            getInteractor().loadPackages(number, operatorIndex, simTypeIndex);
        }
    }

    public void showPackageLoading() {
        if (getView() != null) {
            getView().hideErrorMessage();
            // Any old error is hidden before the package spinner starts, just as showLoading does
            // for the pay spinner.
            getView().packageView.showQuickZaltaRexLoading();
        }
    }

    public void showPackages(List<ZaltaRex> packages) {
        if (getView() != null) {
            // The spinner stops even for a null list, so a load with nothing to show does not
            // leave it running.
            getView().packageView.hideQuickZaltaRexLoading();
            if (packages != null) {
                getView().showPackages(packages);
            }
        }
    }

    public void onPackagePayClicked(String number, int operatorIndex, int simTypeIndex, int packageIndex) {
        if (getInteractor() != null) {
            getInteractor().payPackage(number, operatorIndex, simTypeIndex, packageIndex);
        }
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
