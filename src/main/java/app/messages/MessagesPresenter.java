/*
 * Each call checks its view or interactor for null first, so a call that arrives after either is
 * gone does nothing. The interactor drives loading, results and errors, and the view's message
 * taps and back presses come in through the last two methods.
 */
package app.messages;

import java.util.List;

import cab.snapp.arch.protocol.BasePresenter;
import cab.tallano.passenger.data.models.Messages;
import cab.tallano.passenger.units.messages.MessagesView;

/** Shows the inbox: loading, the messages (or that there are none), an error; passes taps on. */
public class MessagesPresenter extends BasePresenter<MessagesView, MessagesInteractor> {

    public void onBeforeDataRequest() {
        if (getView() != null) {
            getView().showLoading();
        }
    }

    /**
     * Hides the loading indicator that onBeforeDataRequest showed.
     */
    public void onAfterDataRequest() {
        if (getView() != null) {
            getView().hideLoading();
        }
    }

    public void onDataRequestSucceed(List<Messages> messages) {
        if (getView() != null) {
            getView().showMessages(messages);
        }
    }

    public void onDataRequestError(String message) {
        if (getView() != null) {
            getView().showError(message);
        }
    }

    public void onMessageClicked(Messages message) {
        if (getInteractor() != null) {
            getInteractor().openMessage(message);
        }
    }

    public void onBackButtonClicked() {
        if (getInteractor() != null) {
            getInteractor().pressBack();
        }
    }
}
