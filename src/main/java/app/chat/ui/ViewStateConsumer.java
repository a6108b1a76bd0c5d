/*
 * Binds the chat manager's subscriptions to the chat view's lifecycle. On CREATED it reloads the
 * ride's messages, observes server connectivity and subscribes to the polling connection state. On
 * DESTROYED it undoes each of these and detaches the view. Other states are ignored.
 */
package app.chat.ui;

import androidx.lifecycle.LiveData;

import cab.tallano.tallano_core_messaging.model.Message;

import java.util.List;

import chat.messages.ChatController;
import cab.snapp.cheetah_module.chat.ui.ChatView2;
import app.core.chat.ui.ViewState;
import app.messaging.CoreMessaging;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public final class ViewStateConsumer implements Consumer {
    public final RideChatManager chat;
    public final ChatView2 view;

    public ViewStateConsumer(RideChatManager rideChatManager, ChatView2 chatView2) {
        this.chat = rideChatManager;
        this.view = chatView2;
    }

    @Override
    public final void accept(Object value) {
        ViewState state = (ViewState) value;
        if (state == ViewState.DESTROYED) {
            ChatController messagesController = chat.getRelatedCoreMessagingProxy(view.getRideId());
            if (messagesController != null) {
                LiveData<List<Message>> messages = messagesController.getMessages();
                if (messages != null) {
                    // The passenger and driver observers are both removed from the ride's messages
                    // LiveData; removing an observer that was never added has no effect.
                    messages.removeObserver(chat.passengerMessagesObserver);
                }
            }
            ChatController lastMessageController = chat.getRelatedCoreMessagingProxy(view.getRideId());
            if (lastMessageController != null) {
                LiveData<List<Message>> messages = lastMessageController.getMessages();
                if (messages != null) {
                    messages.removeObserver(chat.driverMessagesObserver);
                }
            }
            CoreMessaging coreMessaging = chat.coreMessaging;
            if (coreMessaging != null) {
                LiveData<Boolean> connectedToServer = coreMessaging.isConnectedToServer();
                if (connectedToServer != null) {
                    // observeForever ignores lifecycles, so this removal is what stops
                    // connectivity updates from reaching a destroyed screen.
                    connectedToServer.removeObserver(chat.connectivityObserver);
                }
            }
            Disposable pollingDisposable = chat.pollingDisposable;
            if (pollingDisposable != null) {
                // Stops the polling started on CREATED; without this, ConnectionStateConsumer
                // would keep firing after teardown.
                pollingDisposable.dispose();
            }
            ChatView2 chatView = chat.chatView;
            if (chatView != null) {
                chatView.recycleTypedArray();
            }
            // The other handlers read a null chatView and skip view work after this point.
            chat.attachedView = null;
            chat.chatView = null;
            // A disposed CompositeDisposable disposes anything added to it later, so the field is
            // nulled rather than kept.
            if (chat.compositeDisposable != null && !chat.compositeDisposable.isDisposed()) {
                chat.compositeDisposable.dispose();
            }
            chat.compositeDisposable = null;
        } else if (state == ViewState.CREATED) {
            ChatController controller = chat.getRelatedCoreMessagingProxy(view.getRideId());
            if (controller != null) {
                // Loads the full message history so the new view starts with current data.
                controller.fetchAndUpdateAllMessages();
            }
            CoreMessaging coreMessaging = chat.coreMessaging;
            if (coreMessaging != null) {
                LiveData<Boolean> connectedToServer = coreMessaging.isConnectedToServer();
                if (connectedToServer != null) {
                    connectedToServer.observeForever(chat.connectivityObserver);
                }
            }
            // Polling runs on the io scheduler and results are delivered on the main thread, where
            // the connectivity observer touches the view. The disposable is kept so DESTROYED can
            // stop it.
            chat.pollingDisposable = chat.pollingStateSource.getPollingState().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ConnectionStateConsumer(chat));
        }
    }
}
