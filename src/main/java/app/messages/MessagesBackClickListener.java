/*
 * Click handler that forwards a back-button tap on the messages view to that view's presenter.
 */
package app.messages;

import android.view.View;

import cab.tallano.passenger.units.messages.MessagesView;

public final class MessagesBackClickListener implements View.OnClickListener {
    public final MessagesView messagesView;

    public MessagesBackClickListener(MessagesView messagesView) {
        this.messagesView = messagesView;
    }

    @Override
    public final void onClick(View view) {
        // The tapped view argument is ignored.
        this.messagesView.presenter.onBackButtonClicked();
    }
}
