package app.di.cabprofile;

import app.galdeto.passenger.R;
import cab.snapp.arch.protocol.BasePresenter;
import cab.snapp.passenger.data_access_layer.network.requests.CreditRequest;
import cab.snapp.passenger.units.top_up_payment.TopUpPaymentView;

/**
 * Presenter of the top-up unit: shows the credit of each wallet (-1 while it is being fetched or
 * when it can't be had), the wallet's registration state, whether a top-up is possible and why not,
 * the errors of a top-up or card code, and hands the view's taps and entries to the interactor.
 */
public class TopUpPaymentPresenter extends BasePresenter<TopUpPaymentView, CabProfileScreen> {
    /** Whether the amount field has the focus. */
    public boolean hasTopUpFocus;

    /** The AP wallet's states as the credit answer and its consumers give them. */
    static final int WALLET_REGISTERED = 1;
    static final int WALLET_ERROR = 2;
    static final int WALLET_LOADING = 3;

    public void setCurrentCredit(long credit, Long apCredit, CreditRequest.PLACE place) {
        if (getView() != null) {
            getView().setCredit(credit >= 0 ? credit : null, apCredit);
        }
    }

    public void setAppWalletRegistered(int status) {
        if (getView() == null) {
            return;
        }
        switch (status) {
            case WALLET_REGISTERED:
                getView().setApWalletState(0);
                break;
            case WALLET_ERROR:
                getView().setApWalletState(R.string.top_up_ap_wallet_error);
                break;
            case WALLET_LOADING:
                getView().setApWalletState(R.string.top_up_loading);
                break;
            default:
                getView().setApWalletState(R.string.top_up_ap_wallet_not_registered);
        }
    }

    public void setTopUpStatus(TopUpStatus status) {
        if (getView() != null) {
            getView().setTopUpStatus(status);
        }
    }

    public void setOnlinePaymentTopUpLimitationText(String text) {
        if (getView() != null) {
            getView().showTopUpLimitation(text);
        }
    }

    /** 2 is the AP wallet, any other the app's own credit. */
    public void switchToTabBasedOnDefaultWallet(int wallet) {
        if (getView() != null) {
            getView().selectWalletTab(wallet == 2 ? 1 : 0);
        }
    }

    public void onTransactionsButtonClicked() {
        if (getInteractor() != null) {
            getInteractor().routeToTransactions();
            // From the home's sheet the transactions open in the area under it: the sheet closes.
            if (getView() != null && getView().topUpBottomSheet != null) {
                getView().topUpBottomSheet.dismiss();
            }
        }
    }

    public void onTopUpDone(long amount) {
        if (getInteractor() != null) {
            getInteractor().topUp(amount);
        }
    }

    public void onTallanoCardCodeDone(String code) {
        if (getInteractor() != null) {
            getInteractor().redeemTallanoCard(code);
        }
    }

    public void onRegisterWalletClicked() {
        if (getInteractor() != null) {
            getInteractor().registerApWallet();
        }
    }

    public void onTopUpError(String message) {
        if (getView() != null) {
            getView().showToast(message);
        }
    }

    public void onCloseClicked() {
        if (getInteractor() != null) {
            getInteractor().finish();
        }
    }
}
