/*
 * Defines what a ride chat view gives its manager: lifecycle relays that bound Rx streams, click
 * and text streams, and calls that update the toolbar, loading state, connectivity errors,
 * predefined messages and the message list. Every member with a body defaults to doing nothing or
 * returning null, an empty string or a relay-backed stream, so an implementer may leave those
 * alone. The members without a body must be given by every view.
 */
package cab.snapp.cheetah_module.chat.ui

import android.view.View
import app.event.user.User
import cab.snapp.cheetah_module.chat.ChatEvent
import cab.tallano.tallano_core_messaging.model.Message
import com.google.android.material.appbar.AppBarLayout
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.Relay
import com.trello.rxlifecycle3.LifecycleTransformer
import com.trello.rxlifecycle3.RxLifecycle
import io.reactivex.Observable
import io.reactivex.functions.Function
import io.reactivex.subjects.PublishSubject

/**
 * What RideChatManager drives on a ride chat view: type 1 is the full-screen chat, type 2 the
 * dialog chat. Streams composed with bindToLifecycle end when the view reports DESTROYED.
 */
interface ChatView2 {
    var rideId: String
    /**
     * lifecycle() and bindToLifecycle() read this relay, not the behavior relay below.
     */
    val lifecycleRelay: Relay<ChatEvent>
    val lifecycleBehaviorRelay: BehaviorRelay<ChatEvent>
    /**
     * Null unless a view overrides it, so callers must cope with a view that has no back stream.
     */
    val backSubject: PublishSubject<View>? get() = null

    /** Maps the current lifecycle event to the one that ends a binding. */
    val CHAT_VIEW_LIFECYCLE: Function<ChatEvent, ChatEvent>

    fun getType(): Int
    /**
     * hide() hands out a plain Observable, so subscribers cannot push lifecycle events into the
     * relay.
     */
    fun lifecycle(): Observable<ChatEvent> = lifecycleRelay.hide()
    /**
     * RxLifecycle takes the first event the relay emits after subscription, maps it through
     * CHAT_VIEW_LIFECYCLE to an end event, and completes the bound stream when a later event
     * equals it.
     */
    fun <T> bindToLifecycle(): LifecycleTransformer<T> = RxLifecycle.bind(lifecycleRelay, CHAT_VIEW_LIFECYCLE)

    fun getOtherUserInfo(): User? = null
    fun setOtherUserInfo(otherUser: User) {}
    fun getPredefinedMessagesAdapter(): PredefinedMessagesAdapter? = null
    fun setPredefinedMessagesAdapter(adapter: PredefinedMessagesAdapter?)
    /**
     * Unlike callButtonClick and chatButtonClick, this has no default, so every view must decide
     * what stream, or null, it returns.
     */
    fun sendButtonClick(): Observable<Unit>?
    fun callButtonClick(): Observable<Unit>? = null
    fun chatButtonClick(): Observable<Unit>? = null
    fun messageTextChanges(): Observable<String>? = null
    fun getMessageText(): String = ""
    fun clearMessageEditText() {}
    fun adaptToolbarForDriver() {}
    fun initAppbar(appbarListener: AppBarLayout.OnOffsetChangedListener) {}
    fun initAdapter(currentUser: User?) {}
    fun updateToolbarBasedOnOffset(offset: Float, isParallaxMode: Boolean) {}
    fun startLoading() {}
    fun stopLoading() {}
    fun showPredefinedMessages()
    fun hidePredefinedMessages()
    fun showSendMsgBtn()
    fun hideSendMsgBtn()
    fun enableSendMsgBtn()
    fun disableSendMsgBtn()
    fun showConnectivityErrorForPassenger(onRetryClicked: () -> Unit) {}
    fun showConnectivityErrorForDriver(onRetryClicked: () -> Unit) {}
    fun dismissConnectivityError() {}
    fun setChatItemCount(count: Int) {}
    fun updateLastMessage(message: Message?) {}
    fun updateMessages(messages: MutableList<Message>) {}
    fun recycleTypedArray() {}
}
