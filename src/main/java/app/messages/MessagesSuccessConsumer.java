/*
 * Reactive success callback for the messages request: it takes the message list out of the
 * response and gives it to the interactor's presenter.
 */
package app.messages;

import cab.tallano.passenger.data.models.Messages;
import cab.tallano.passenger.data_access_layer.network.responses.MessagesResponse;

import java.util.List;

import io.reactivex.functions.Consumer;

public final class MessagesSuccessConsumer implements Consumer {
    public final MessagesInteractor interactor;

    public MessagesSuccessConsumer(MessagesInteractor messagesInteractor) {
        this.interactor = messagesInteractor;
    }

    @Override
    public final void accept(Object response) {
        List<Messages> messages = ((MessagesResponse) response).getMessages();
        MessagesPresenter messagesPresenter = interactor.getPresenter();
        // With no attached presenter, the list is discarded; otherwise the request-finished hook
        // runs before the list is delivered.
        if (messagesPresenter != null) {
            messagesPresenter.onAfterDataRequest();
            messagesPresenter.onDataRequestSucceed(messages);
        }
    }
}
