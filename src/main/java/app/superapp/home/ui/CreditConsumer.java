/*
 * Receives the credit response and pushes a credit value to the home presenter. When the default
 * wallet is usable it sends the reported credit, otherwise -1; a null response changes nothing.
 */
package app.superapp.home.ui;

import cab.snapp.passenger.data_access_layer.network.responses.CreditResponse;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

/**
 * Handle credit response
 */
public final class CreditConsumer implements Consumer<CreditResponse> {
    /**
     * Source of the presenter; it is read on every call, so a presenter that is absent at that
     * moment means the update is dropped.
     */
    public final HomeInteractor interactor;

    public CreditConsumer(HomeInteractor interactor) {
        this.interactor = interactor;
    }

    @Override
    public final void accept(CreditResponse it) {
        HomeInteractor.Companion companion = HomeInteractor.Companion;
        Intrinsics.checkNotNullParameter(interactor, "this$0");
        // A null response leaves the presenter's credit as it was instead of resetting it.
        if (it != null) {
            // The credit is shown only when the default wallet is usable
            int defaultWallet = it.getDefaultWallet();
            // Example: defaultWallet 1 is usable; 2 is usable only when getApCredit() is non-null;
            // 2 with a null ap credit, or any other value such as 0 or 3, sends -1.
            boolean isMethodAvailable = defaultWallet == 1 || (defaultWallet == 2 && it.getApCredit() != null);
            if (isMethodAvailable) {
                HomePresenter homePresenter = interactor.getPresenter();
                if (homePresenter != null) {
                    homePresenter.setCurrentCredit(it.getCredit());
                }
            } else {
                HomePresenter homePresenter2 = interactor.getPresenter();
                if (homePresenter2 != null) {
                    // -1 is the same value the credit error consumer sends.
                    homePresenter2.setCurrentCredit(-1L);
                }
            }
        }
    }
}
