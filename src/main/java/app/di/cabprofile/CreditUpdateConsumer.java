/*
 * Updates only the credit amounts the presenter shows from a credit response, leaving
 * registration, top-up status and the selected tab untouched; a null response or missing presenter
 * is skipped.
 */
package app.di.cabprofile;

import cab.snapp.passenger.data_access_layer.network.responses.CreditResponse;

public final class CreditUpdateConsumer implements io.reactivex.functions.Consumer {
    public final CabProfileScreen screen;

    public CreditUpdateConsumer(CabProfileScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void accept(Object o) {
        CreditResponse response = (CreditResponse) o;
        if (screen.getPresenter() != null && response != null) {
            screen.getPresenter().setCurrentCredit(response.getTallanoCredit(), response.getApCredit(), screen.creditContext);
        }
    }
}
