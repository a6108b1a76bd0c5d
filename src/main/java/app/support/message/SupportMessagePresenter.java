/*
 * Relays support screen events: back, call and chat clicks go to the interactor, and ride state
 * from the interactor goes to the view's in-ride or not-in-ride display. Each call is skipped
 * while its target is detached.
 */
package app.support.message;

import cab.snapp.arch.protocol.BasePresenter;
import app.galdeto.supportMessage.impl.SupportMessageView;

public class SupportMessagePresenter extends BasePresenter<SupportMessageView, SupportMessageInteractor> {

    public void onBackClicked() {
        if (getInteractor() != null) {
            getInteractor().pressBack();
        }
    }

    public void onTallanoSupportClicked() {
        if (getInteractor() != null) {
            getInteractor().callTallanoSupport();
        }
    }

    public void onInRide() {
        if (getView() != null) {
            getView().setInRide();
        }
    }

    public void onNotInRide() {
        if (getView() != null) {
            getView().setNotInRide();
        }
    }

    public void onTallanoSupportChatClicked() {
        if (getInteractor()!= null) {
            getInteractor().openTallanoSupportChat();
        }
    }
}
