/*
 * Coordinates per-ride chat by keeping participants and ride state per ride id, one chat
 * controller per ride, and binding chat views and the in-app notification view to those
 * controllers' LiveData. initMessagingForRide must run for a ride before withView or
 * withInAppNotificationView, because both look the ride up in rideParticipants and the controller
 * map and skip most of their setup when it is missing. Quick replies are loaded once from the
 * repository and filtered by the ride's current state whenever the state or the view changes. The
 * chat view's lifecycle events come back through ViewStateConsumer, and callers flip isActive
 * through onActive and onInactive.
 */
package app.chat.ui

import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import cab.snapp.cheetah_module.chat.ui.ChatView2
import cab.snapp.cheetah_module.chat.ui.InAppNotificationView
import cab.snapp.cheetah_module.chat.ui.PredefinedMessagesAdapter
import app.event.message.response.GetPredefinedMessagesResponse
import app.event.message.response.LatestMessageResponse
import app.event.message.response.MessagesKt.getCurrentMessages
import app.event.message.response.MessageEntityMapperKt.toCoreMessageOrNull
import app.event.message.response.WrappedMessageMapperKt.toCoreMessageOrNull
import app.event.user.User as User2
import app.event.user.UserRole
import app.event.user.UserMapperKt.toCoreUser
import app.http.ApiModule
import app.messaging.CoreMessaging as CoreMessaging2
import app.messaging.CoreMessagingFactory
import app.mqtt.EventManager
import cab.tallano.cheetah_module.data.response.MessageEntity
import cab.tallano.tallano_core_messaging.model.Message
import chat.messages.ChatController
import chat.messages.ChatRepository
import chat.messages.DefaultChatController
import io.reactivex.disposables.CompositeDisposable
import java.text.SimpleDateFormat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Suppressed because several subscribe results are not kept; those in withView are bound to the
 * view's lifecycle instead.
 */
@SuppressLint("CheckResult")
class RideChatManager internal constructor(@JvmField internal val context: Context, private val networkModule: ApiModule, private val eventManager: EventManager) {
	private var disposable: io.reactivex.disposables.Disposable? = null
	@JvmField internal var inAppNotificationView: InAppNotificationView? = null
	@JvmField internal var predefinedMessagesProvider: GetPredefinedMessagesResponse? = null
	private var predefinedMessagesAdapter: PredefinedMessagesAdapter? = null
	@JvmField internal var eventListener: ((Event) -> Unit)? = null
	private var chatRepository: ChatRepository? = null
	@JvmField internal var chatView: ChatView2? = null
	/** The view whose lifecycle the manager follows; cleared when that view is destroyed. */
	@JvmField internal var attachedView: ChatView2? = null
	@JvmField internal var pollingDisposable: io.reactivex.disposables.Disposable? = null
	/** Polls the current ride's chat while a view is open: a fetch that answers means connected. */
	@JvmField internal val pollingStateSource = PollingStateSource { chatRepository?.getAllMessages(buildProxyKey(currentRideId)) }
	@JvmField internal var coreMessaging: CoreMessaging2? = null
	@JvmField internal var compositeDisposable: CompositeDisposable? = null
	@JvmField internal var isActive = true
	/** Written by ConnectivityObserver from the store's connection state; sends wait for it. */
	@JvmField internal var isConnected = true
	/**
	 * Keyed by ride id; a controller is created only the first time initMessagingForRide sees that
	 * ride.
	 */
	private val coreMessagingProxies = HashMap<String, ChatController>()
	/**
	 * Per ride id: current user, other user and ride state; the state starts as ACCEPTED and only
	 * changeRideState replaces it.
	 */
	@JvmField internal val rideParticipants = HashMap<String, Triple<User2, User2, RideStatus>>()
	/**
	 * Ride last passed to initMessagingForRide; the mappers and the polling source build their
	 * keys from it.
	 */
	private var currentRideId = ""
	private var isFirstLaunch = true
	/**
	 * One flag shared by all rides: hasUnSeenNotifications rewrites it for whichever ride is
	 * asked, and InAppMessageObserver clears it.
	 */
	@JvmField internal val unseenNotificationState = MutableLiveData<Boolean>(false)
	
	/**
	 * Handed to ChatRepository; converts with the participants of currentRideId, not of the
	 * message's own ride, and yields null when that ride has no participants.
	 */
	private val messageEntityMapper: (MessageEntity, SimpleDateFormat) -> Message? = { message, format ->
		rideParticipants[currentRideId]?.let { participants ->
			val currentUser = participants.first
			val otherUser = participants.second
			toCoreMessageOrNull(message, buildProxyKey(currentRideId), format, currentUser, otherUser)
		}
	}
	
	/**
	 * Same lookup as messageEntityMapper, applied to latest-message responses.
	 */
	private val latestMessageMapper: (LatestMessageResponse, SimpleDateFormat) -> Message? = { message, format ->
		rideParticipants[currentRideId]?.let { participants ->
			val currentUser = participants.first
			val otherUser = participants.second
			toCoreMessageOrNull(message, buildProxyKey(currentRideId), format, currentUser, otherUser)
		}
	}
	@JvmField internal val connectivityObserver = ConnectivityObserver(this)
	@JvmField internal val passengerMessagesObserver = MessagesObserver(this)
	/**
	 * A single instance is kept so the removeObserver call in withInAppNotificationView detaches
	 * the same observer that was added.
	 */
	private val newNotificationObserver = InAppMessageObserver(this)
	@JvmField internal val driverMessagesObserver = LastMessageObserver(this)
	
	
	companion object {
		const val SEPARATOR = "SEPARATOR"
		
		// Takes the part before the first separator: "42SEPARATORAB12" gives "42", and an id
		// without the separator comes back whole.
		fun getRideId(chatId: String) = chatId.split(SEPARATOR)[0]
	}
	
	/**
	 * Assigns a new CompositeDisposable each time, without disposing the one held before.
	 */
	private fun subscribeToLifecycle() {
		chatView?.let { view ->
			compositeDisposable = CompositeDisposable()
			compositeDisposable?.add(view.lifecycle().subscribe(ViewStateConsumer(this, view)))
		}
	}
	
	/**
	 * Ride id, SEPARATOR and the other user's plate number: ride "42" with plate "AB12" gives
	 * "42SEPARATORAB12"; a ride with no participants gives "42SEPARATORnull".
	 */
	private fun buildProxyKey(rideId: String): String {
		val participants = rideParticipants[rideId]
		return StringBuilder().append(rideId).append(RideChatManager.SEPARATOR).append(participants?.second?.plateNumber).toString()
	}
	
	fun getRelatedCoreMessagingProxy(rideId: String?) = coreMessagingProxies[rideId]
	
	/**
	 * Unknown rides are ignored; an empty list is pushed to the adapter when quick replies are not
	 * loaded yet.
	 */
	fun changeRideState(rideId: String, rideState: RideStatus) {
		rideParticipants[rideId]?.let { participants ->
			val currentUser = participants.first
			val otherUser = participants.second
			rideParticipants[rideId] = Triple(currentUser, otherUser, rideState)
			predefinedMessagesAdapter?.updateMessages(predefinedMessagesProvider?.let { getCurrentMessages(it, rideState) }
				?: emptyList())
		}
	}
	
	/**
	 * Null when no ride is registered or currentRideId has no entry.
	 */
	fun getCurrentUserType() = if (!rideParticipants.keys.isNullOrEmpty()) {
		rideParticipants[currentRideId]?.first?.type
	} else
		null
	
	fun showConnectivityErrorAndRetry() {
		// Dismisses the error and refetches every ride's messages, not only the one on screen.
		val retry: () -> Unit = {
			chatView?.dismissConnectivityError()
			coreMessagingProxies.values.forEach { proxy ->
				proxy.fetchAndUpdateAllMessages()
			}
		}
		
		// Shows nothing for any other role, including when no ride is set up.
		when (getCurrentUserType()) {
			UserRole.PASSENGER -> {
				chatView?.showConnectivityErrorForPassenger(retry)
			}
			UserRole.DRIVER    -> {
				chatView?.showConnectivityErrorForDriver(retry)
			}
			else -> {}
		}
	}
	
	/**
	 * Does nothing when the ride is unknown, replies aren't loaded, or its state has no replies;
	 * in that last case the view's reply list is neither shown nor emptied.
	 */
	fun updatePredefinedMessages(rideId: String) {
		rideParticipants[rideId]?.let { participants ->
			predefinedMessagesProvider?.let { rcp ->
				getCurrentMessages(rcp, participants.third).takeIf { !it.isNullOrEmpty() }?.let { messages ->
					chatView?.showPredefinedMessages()
					predefinedMessagesAdapter?.updateMessages(messages)
				}
			}
		}
	}
	
	/**
	 * Clears core data, forgets every ride, detaches the core, unbinds the notification view, then
	 * launches ClearGlideCacheAction on the IO dispatcher.
	 */
	fun forceClearData() {
		
		coreMessaging?.clearDataExceptChatIds()
		coreMessagingProxies.clear()
		rideParticipants.clear()
		coreMessaging?.detach()
		withInAppNotificationView()
		GlobalScope.launch(Dispatchers.IO, block = ClearGlideCacheAction(this, null) as suspend CoroutineScope.() -> Unit)
	}
	
	/**
	 * Posts true when the ride's controller holds any new-notification value, whatever it is, and
	 * false for unknown rides; postValue is asynchronous, so observers may first see the previous
	 * value.
	 */
	fun hasUnSeenNotifications(rideId: String): LiveData<Boolean> {
		unseenNotificationState.postValue(coreMessagingProxies[rideId]?.isNewNotification?.value != null)
		return unseenNotificationState
	}
	
	/**
	 * Returns the controller's own LiveData, or for unknown rides a new one fixed at false.
	 */
	fun hasUnreadMessages(rideId: String): LiveData<Boolean> {
		return coreMessagingProxies[rideId]?.isUnread ?: MutableLiveData<Boolean>(false)
	}
	
	/**
	 * Makes rideId current; participants and controller are set only on the first call for a ride,
	 * so later calls keep the earlier users and state.
	 */
	fun initMessagingForRide(rideId: String, currentUser: User2, otherUser: User2) {
		currentRideId = rideId
		if (chatRepository == null) {
			chatRepository = ChatRepository(networkModule, eventManager, messageEntityMapper, latestMessageMapper)
		}
		
		if (rideParticipants[rideId] == null) {
			rideParticipants[rideId] = Triple(currentUser, otherUser, RideStatus.ACCEPTED)
			// A new core is created per new ride and replaces the field; controllers of earlier
			// rides keep the core they were built with.
			coreMessaging = CoreMessagingFactory.createCoreMessaging(context, chatRepository!!)
			coreMessaging?.let {
				coreMessagingProxies[rideId] = DefaultChatController(buildProxyKey(rideId), toCoreUser(currentUser), it)
			}
		}
		
		// Keeps only the current ride's chat data in the core.
		coreMessaging?.clearDataExceptChatIds(buildProxyKey(currentRideId))
		GlobalScope.launch(Dispatchers.IO, block = ClearGlideCacheAction(this, null) as suspend CoroutineScope.() -> Unit)
		//fetch data
		if (predefinedMessagesProvider == null) {
			// First load of quick replies, handed to RideLoadedConsumer for this ride; later calls
			// reuse the stored provider.
			chatRepository?.getPredefinedMessages()?.subscribe(RideLoadedConsumer(this, rideId))
		} else {
			updatePredefinedMessages(rideId)
		}
		// Called with the defaults, this unbinds the current notification view.
		withInAppNotificationView()
	}
	
	/**
	 * For a full-screen view, marks the ride's latest message and latest notification as seen.
	 */
	fun onActive() {
		isActive = true
		val view = chatView
		// type 1 is the full-screen chat
		if (view?.getType() == 1) {
			getRelatedCoreMessagingProxy(view.rideId)?.updateLastReadMessage()
			getRelatedCoreMessagingProxy(view.rideId)?.updateLastNotificationMessage()
		}
	}
	
	fun onInactive() {
		isActive = false
	}
	
	fun withEventListener(onEventListener: (Event) -> Unit) {
		eventListener = onEventListener
	}
	
	/**
	 * With a view, tags it with rideId, observes that ride's new-notification LiveData and wires
	 * the click handlers; without one, stops observing the ride of the stored view and unbinds it.
	 */
	@JvmOverloads
	fun withInAppNotificationView(rideId: String = "", notificationView: InAppNotificationView? = null, clickListener: InAppNotificationView.OnNotificationClickListener? = null) {
		if (notificationView != null) {
			notificationView.rideId = rideId
			inAppNotificationView = notificationView
			// observeForever is not tied to a lifecycle, so only the removeObserver in the other
			// branch stops it.
			getRelatedCoreMessagingProxy(notificationView.rideId)?.isNewNotification?.observeForever(newNotificationObserver)
			inAppNotificationView?.setOnMessageClickListener(MessageClickHandler(this, clickListener))
			inAppNotificationView?.setOnCLoseClickListener(CloseClickHandler(clickListener))
		} else {
			getRelatedCoreMessagingProxy(inAppNotificationView?.rideId)?.isNewNotification?.removeObserver(newNotificationObserver)
			inAppNotificationView = notificationView
		}
	}
	
	/**
	 * Re-binding the same view does nothing; full-screen setup needs the ride's participants,
	 * while the dialog needs them only for the send and reply visibility.
	 */
	fun withView(rideId: String, chatView: ChatView2) {
		if (this.chatView == null || this.chatView != chatView) {
			
			chatView.rideId = rideId
			this.chatView = chatView
			attachedView = chatView
			chatView.let {
				if (getCurrentUserType() == UserRole.DRIVER) {
					it.adaptToolbarForDriver()
				}
				// type 1 is the full-screen chat, type 2 the dialog chat
				when (it.getType()) {
					1 -> {
						this.chatView?.let { view ->
							rideParticipants[view.rideId]?.let { participants ->
								view.stopLoading()
								view.initAppbar(AppBarOffsetListener(view, this))
								this.chatView?.setOtherUserInfo(participants.second)
								predefinedMessagesAdapter = PredefinedMessagesAdapter(ArrayList(), PredefinedMessagesAdapter.TYPE_FULL_SCREN)
								updatePredefinedMessages(view.rideId)
								view.initAdapter(participants.first)
								// Full-screen views render the message list through
								// passengerMessagesObserver.
								this.chatView?.let { current -> getRelatedCoreMessagingProxy(current.rideId)?.messages?.observeForever(passengerMessagesObserver) }
								this.chatView?.let { current ->
									current.sendButtonClick()
										?.compose(current.bindToLifecycle())
										?.subscribe(SendButtonConsumer(current, this))
								}
								this.chatView?.let { current ->
									current.messageTextChanges()
										?.compose(current.bindToLifecycle())
										?.subscribe(MessageTextObserver(current))
								}
								this.chatView?.run {
									this@RideChatManager.predefinedMessagesAdapter = PredefinedMessagesAdapter(ArrayList())
									setPredefinedMessagesAdapter(this@RideChatManager.predefinedMessagesAdapter)
									this@RideChatManager.predefinedMessagesAdapter?.itemClick()
										?.compose(bindToLifecycle())
										?.subscribe(PredefinedMessageConsumer(this@RideChatManager, this))
									updatePredefinedMessages(this.rideId)
								}
								// Runs after chatView is set, since subscribeToLifecycle reads
								// that field.
								subscribeToLifecycle()
							}
						}
						
					}
					2 -> {
						
						this.chatView?.let { view ->
							
							rideParticipants[view.rideId]?.let { participants ->
								
								if (participants.third == RideStatus.BOARDED) {
									view.hideSendMsgBtn()
									view.hidePredefinedMessages()
								} else {
									view.showSendMsgBtn()
									view.showPredefinedMessages()
								}
							}
							getRelatedCoreMessagingProxy(view.rideId)?.messages?.observeForever(driverMessagesObserver)
							predefinedMessagesAdapter = PredefinedMessagesAdapter(ArrayList(), PredefinedMessagesAdapter.TYPE_DIALOG)
							view.setPredefinedMessagesAdapter(predefinedMessagesAdapter)
							// A send click carries the latest clicked reply that passes
							// SendEnabledPredicate; withLatestFrom drops clicks until such a reply
							// has been emitted.
							view.sendButtonClick()
								?.withLatestFrom(predefinedMessagesAdapter?.itemClick()?.filter(SendEnabledPredicate(view)), PairSelector.INSTANCE)
								?.compose(view.bindToLifecycle())
								?.subscribe(SendMessageConsumer(this, view))
							updatePredefinedMessages(view.rideId)
							view.chatButtonClick()
								?.compose(view.bindToLifecycle())
								?.subscribe(ChatPressedConsumer(this))
							subscribeToLifecycle()
						}
						
					}
				}
				// Back and call are wired for every view type and end with the view's lifecycle.
				chatView.backSubject?.compose(chatView.bindToLifecycle())?.subscribe(BackPressedConsumer(this))
				chatView.callButtonClick()?.compose(chatView.bindToLifecycle())?.subscribe(CallPressedConsumer(this))
			}
		}
	}
	

}
