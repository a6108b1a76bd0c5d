package h.a.k.chat.ui;

import android.view.View;

import androidx.annotation.Nullable;

import app.core.chat.ui.ViewState;
import app.event.user.User;

import cab.tallano.tallano_core_messaging.model.Message;

import com.google.android.material.appbar.AppBarLayout;
import com.jakewharton.rxrelay2.Relay;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.RxLifecycle;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * What RideChatManager drives on a ride chat view: type 1 is the full-screen chat, type 2 the
 * dialog chat. Streams composed with bindToLifecycle end when the view reports DESTROYED.
 */
public interface ChatView2 {
    String getRideId();

    void setRideId(String rideId);

    int getType();

    Relay<ViewState> getLifecycleRelay();

    /** Maps the current lifecycle event to the one that ends a binding. */
    Function<ViewState, ViewState> getCHAT_VIEW_LIFECYCLE();

    default Observable<ViewState> lifecycle() {
        return getLifecycleRelay().hide();
    }

    default <T> LifecycleTransformer<T> bindToLifecycle() {
        return RxLifecycle.bind(getLifecycleRelay(), getCHAT_VIEW_LIFECYCLE());
    }

    @Nullable
    io.reactivex.subjects.PublishSubject<View> getBackSubject();

    @Nullable
    User getOtherUserInfo();

    void setOtherUserInfo(User otherUser);

    @Nullable
    PredefinedMessagesAdapter getPredefinedMessagesAdapter();

    void setPredefinedMessagesAdapter(@Nullable PredefinedMessagesAdapter adapter);

    @Nullable
    Observable<Unit> sendButtonClick();

    @Nullable
    Observable<Unit> callButtonClick();

    @Nullable
    Observable<Unit> chatButtonClick();

    @Nullable
    Observable<String> messageTextChanges();

    String getMessageText();

    void clearMessageEditText();

    void adaptToolbarForDriver();

    void initAppbar(AppBarLayout.OnOffsetChangedListener appbarListener);

    void initAdapter(@Nullable User currentUser);

    void updateToolbarBasedOnOffset(float offset, boolean isParallaxMode);

    void startLoading();

    void stopLoading();

    void showPredefinedMessages();

    void hidePredefinedMessages();

    void showSendMsgBtn();

    void hideSendMsgBtn();

    void enableSendMsgBtn();

    void disableSendMsgBtn();

    void showConnectivityErrorForPassenger(Function0<Unit> onRetryClicked);

    void showConnectivityErrorForDriver(Function0<Unit> onRetryClicked);

    void dismissConnectivityError();

    void setChatItemCount(int count);

    void updateLastMessage(@Nullable Message message);

    void updateMessages(List<Message> messages);

    void recycleTypedArray();
}
