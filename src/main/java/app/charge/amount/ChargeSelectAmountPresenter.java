/*
 * Presenter for the charge amount screen. init builds the amount adapter, hands it to the view and
 * wires three listeners that all call back into this presenter, then reports the starting amount
 * to the interactor. Listener classes in this package read amountAdapter, the view and the
 * interactor through it, so init must run before any amount change arrives.
 */
package app.charge.amount;

import androidx.fragment.app.FragmentManager;

import cab.snapp.arch.protocol.BasePresenter;
import cab.snapp.arch.protocol.BaseView;
import cab.snapp.fintech.sim_charge.old.charge_select_amount.ChargeSelectAmountView;

import app.ui.animation.KeyboardKt;

import app.main.fintech.charge.screens.amount.adapter.ChargeAmountAdapter;

import java.util.ArrayList;

public class ChargeSelectAmountPresenter extends BasePresenter<ChargeSelectAmountView, ChargeAmountInteractor> {
    /**
     * Created only in init, and only when a view is attached; MoneyAmountChangeListener uses it
     * without a null check.
     */
    public ChargeAmountAdapter amountAdapter;
    public FragmentManager fragmentManager;

    public void hideLoadingIndicator() {
        if (getView() != null) {
            getView().hideLoading();
        }
    }

    public final void dismissKeyboard() {
        BaseView baseView = this.view;
        if (baseView != null && ((ChargeSelectAmountView) baseView).getContext() != null) {
            KeyboardKt.hideSoftKeyboard(this.view);
        }
    }

    public void init(long amount) {
        if (getView() != null) {
            this.amountAdapter = new ChargeAmountAdapter(new ArrayList());
            this.amountAdapter.setSelectedAmount(amount);
            getView().setAdapter(this.amountAdapter);
            this.amountAdapter.setOnAmountSelectedListener(new AmountSelectedListener(this));
            if (getView() != null) {
                getView().etAmount.setMoneyAmountChangedListener(new MoneyAmountChangeListener(this));
                getView().setMobileNumberEtFocusListener(new AmountFocusListener(this));
            }
        }
        // Runs even without a view, so the interactor still learns the starting amount: init(5000)
        // passes 5000 before any user input.
        if (getInteractor() != null) {
            getInteractor().onAmountSelected(amount);
        }
    }

    public void onBackClicked() {
        dismissKeyboard();
        if (getInteractor() != null) {
            getInteractor().pressBack();
        }
    }

    public void onBeforeRequest() {
        if (getView() != null) {
            getView().showLoading();
        }
    }

    public void setFragmentManager(FragmentManager fragmentManager2) {
        this.fragmentManager = fragmentManager2;
    }
}
