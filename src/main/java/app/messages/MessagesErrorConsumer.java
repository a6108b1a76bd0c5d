/*
 * Reactive error callback for the messages data request: it passes the failure's message text to
 * the interactor's presenter, if one is attached.
 */
package app.messages;

import io.reactivex.functions.Consumer;

public final class MessagesErrorConsumer implements Consumer {
    public final MessagesInteractor interactor;

    public MessagesErrorConsumer(MessagesInteractor messagesInteractor) {
        this.interactor = messagesInteractor;
    }

    @Override
    public final void accept(Object throwable) {
        String message = ((Throwable) throwable).getMessage();
        MessagesPresenter messagesPresenter = interactor.getPresenter();
        // With no presenter attached, the error is dropped silently.
        if (messagesPresenter != null) {
            messagesPresenter.onAfterDataRequest();
            messagesPresenter.onDataRequestError(message);
        }
    }
}
