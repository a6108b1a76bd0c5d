/*
 * A custom chat screen built on RelativeLayout that inflates its own layout and styles it from XML
 * attributes. It then acts as the passive side of ChatView2: callers feed it users, messages,
 * toolbar offsets and loading or error states, and read back clicks and text changes as Rx
 * streams. The TypedArray obtained at construction is read in init and later passed to both
 * adapters, so recycleTypedArray belongs after those adapters are set up. Attach and detach push
 * CREATED and DESTROYED into the lifecycle relay, and CHAT_VIEW_LIFECYCLE maps those events to
 * bind subscriptions. Connectivity errors show a passenger dialog or a driver dialog, each held
 * until dismissConnectivityError clears it.
 */
package cab.snapp.cheetah_module.presentation

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat

import app.core.chat.R
import app.event.user.User as User2
import cab.snapp.cheetah_module.model.toCoreUser
import app.ui.util.debouncedClicks
import cab.snapp.cheetah_module.chat.ChatEvent
import cab.snapp.cheetah_module.chat.ui.*
import cab.snapp.customdialog.CustomDialog
import cab.snapp.customdialog.views.types.MessageDialogView
import app.dialog.PlateView
import cab.snapp.uikit.dialog.SnappDialog

import cab.tallano.tallano_core_messaging.model.Message

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.signature.ObjectKey
import com.google.android.material.appbar.AppBarLayout
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.widget.textChanges
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.Relay
import com.trello.rxlifecycle3.OutsideLifecycleException

import io.reactivex.Observable
import io.reactivex.functions.Function
import io.reactivex.subjects.PublishSubject

import android.widget.*
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView

class ChatView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null
   , defStyleAttr: Int = DEFAULT_INT_ZERO) : RelativeLayout(context, attrs, defStyleAttr), ChatView2 {

    /**
     * Created by initAdapter with an empty list. It stays null until then, so updateMessages does
     * nothing to the list before that call.
     */
    private  var messageAdapter: MessageAdapter? = null
    @JvmField var layoutManager: LinearLayoutManager? = null
    private  var passengerDialog: CustomDialog? = null
    private  var driverDialog: SnappDialog? = null
    /**
     * Holds the last adapter index written by updateMessages, which is itemCount minus 1. An empty
     * list gives -1, and initAdapter resets it to 0.
     */
    @JvmField var chatItemCount = DEFAULT_INT_ZERO


    // The layout's views, looked up by id (view_chat).
    private val cheetah_chat_rv: RecyclerView get() = findViewById(R.id.cheetah_chat_rv)
    /**
     * Each of these getters runs findViewById on every read, so none of them may be read before
     * the inflate call in init.
     */
    private val cheetah_predefined_msg_rv: RecyclerView get() = findViewById(R.id.cheetah_predefined_msg_rv)
    private val cheetah_toolbar: Toolbar get() = findViewById(R.id.cheetah_toolbar)
    private val cheetah_appbar_layout: AppBarLayout get() = findViewById(R.id.cheetah_appbar_layout)
    private val cheetah_phone_icon_iv: ImageView get() = findViewById(R.id.cheetah_phone_icon_iv)
    private val toolbar_phone_icon_iv: ImageView get() = findViewById(R.id.toolbar_phone_icon_iv)
    private val cheetah_plate_icon_iv: FrameLayout get() = findViewById(R.id.cheetah_plate_icon_iv)
    private val toolbar_plate_icon_iv: FrameLayout get() = findViewById(R.id.toolbar_plate_icon_iv)
    private val cheetah_avatar_icon_iv: ImageView get() = findViewById(R.id.cheetah_avatar_icon_iv)
    private val toolbar_avatar_icon_iv: ImageView get() = findViewById(R.id.toolbar_avatar_icon_iv)
    private val chat_empty_view_guide_message: TextView get() = findViewById(R.id.chat_empty_view_guide_message)
    private val chat_toolbar_other_user_name: TextView get() = findViewById(R.id.chat_toolbar_other_user_name)
    private val chat_toolbar_other_user_device_type: TextView get() = findViewById(R.id.chat_toolbar_other_user_device_type)
    private val chat_other_user_name: TextView get() = findViewById(R.id.chat_other_user_name)
    private val chat_other_user_device_type: TextView get() = findViewById(R.id.chat_other_user_device_type)
    private val cheetah_send_msg_et: EditText get() = findViewById(R.id.cheetah_send_msg_et)
    private val send_msg_btn: ImageView get() = findViewById(R.id.send_msg_btn)
    private val tallano_loadding: ImageView get() = findViewById(R.id.tallano_loadding)
    private val cheetah_bottom_layout: View get() = findViewById(R.id.cheetah_bottom_layout)
    private val cheetah_send_msg_view: View get() = findViewById(R.id.cheetah_send_msg_view)
    private val Collapsing_toolbar: View get() = findViewById(R.id.Collapsing_toolbar)
    private val cheetah_vertical_scroll_divider: View get() = findViewById(R.id.cheetah_vertical_scroll_divider)
    private val cheetah_avatar_group: View get() = findViewById(R.id.cheetah_avatar_group)
    private val cheetah_toolbar_avatar_group: View get() = findViewById(R.id.cheetah_toolbar_avatar_group)
    private val appbar_parallax_cl: View get() = findViewById(R.id.appbar_parallax_cl)
    private val appbar_pin_cl: View get() = findViewById(R.id.appbar_pin_cl)

    override val backSubject: PublishSubject<View> = PublishSubject.create<View>()
    /**
     * Because inflate is called with this as root and attachToRoot true, it returns the root, so
     * view is this ChatView itself.
     */
    lateinit var view: View
    // The relay is created once, on first read, so every read returns the same BehaviorRelay.
    // lifecycleRelay keeps the serialized wrapper of that same instance.
    override val lifecycleBehaviorRelay: BehaviorRelay<ChatEvent> by lazy { BehaviorRelay.create<ChatEvent>() }
    /**
     * Built during construction from the lazy relay, which makes the BehaviorRelay exist before
     * init runs.
     */
    override val lifecycleRelay: Relay<ChatEvent> =
    lifecycleBehaviorRelay.toSerialized()
    override var rideId: String = ""
    private  var activeSendMsgIcon: Int = 0
    /**
     * Obtained in a property initializer declared above init, so it is already set when init reads
     * it. It stays alive until recycleTypedArray is called.
     */
    private  var typedArray: TypedArray? =
    context.obtainStyledAttributes(attrs, R.styleable.ChatView)
    private  var showPlateNumber: Boolean = false
    /**
     * Stays -1 when the connectivityErrorIcon attribute is absent. That value is passed unchanged
     * to the driver dialog's titleIcon.
     */
    private  var connectivityErrorIcon: Int = -1
    private  var inActiveSendMsgIcon: Int = 0
    /**
     * These three are assigned only inside the typedArray branch of init. Showing a connectivity
     * error before they are set throws UninitializedPropertyAccessException.
     */
    private  lateinit var connectivityErrorTitle: String
    private  lateinit var connectivityErrorDescription: String
    private  lateinit var connectivityErrorBtnText: String
    /**
     * Gray until init reads the loadingTint attribute, which itself falls back to cheetah_gray
     * rather than this value.
     */
    private  var loadingTint: Int = Color.GRAY

    /**
     * Inflation must come first, because every listener and style call below goes through the
     * findViewById getters.
     */
    init {
        view = LayoutInflater.from(context).inflate(R.layout.view_chat, this, true)
        cheetah_chat_rv.setOnTouchListener(ChatDividerTouchListener(this))
        cheetah_chat_rv.addOnScrollListener(ChatScrollListener(this))

        // The listener goes on view, which is this ChatView, so it fires on this layout's own
        // changes.
        view.addOnLayoutChangeListener(
                ChatViewLayoutChangeListener(
                        this))

        cheetah_toolbar.setNavigationOnClickListener(ChatViewClickListener(this))

        //Setting from custom attributes.

        if (this.context != null) {
            val typedArray = this.typedArray
            if (typedArray != null) {
                // Exactly one pair of header icons stays visible: plate frames when true, phone
                // icons when false. The default is false, so phone icons show.
                showPlateNumber = typedArray.getBoolean(R.styleable.ChatView_showPlateNumber, false)
                if (showPlateNumber) {
                    cheetah_phone_icon_iv.visibility = View.GONE
                    toolbar_phone_icon_iv.visibility = View.GONE
                    cheetah_plate_icon_iv.visibility = View.VISIBLE
                    toolbar_plate_icon_iv.visibility = View.VISIBLE
                } else {
                    cheetah_phone_icon_iv.visibility = View.VISIBLE
                    toolbar_phone_icon_iv.visibility = View.VISIBLE
                    cheetah_plate_icon_iv.visibility = View.GONE
                    toolbar_plate_icon_iv.visibility = View.GONE
                }

                this.setBackgroundColor(typedArray.getColor(R.styleable.ChatView_chatBackgroundColor,
                        Color.WHITE))
                // setTextAppearance(Context, Int) is the pre-API-23 form, and the Int-only
                // overload exists from API 23 (M). The same split repeats for every text
                // appearance below.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    chat_empty_view_guide_message.setTextAppearance(context,
                            typedArray.getResourceId(R.styleable.ChatView_emptyViewGuideMessageStyle,
                                    R.style.cheetah_emptyViewGuideMessageStyle))
                } else {
                    chat_empty_view_guide_message.setTextAppearance(
                            typedArray.getResourceId(R.styleable.ChatView_emptyViewGuideMessageStyle,
                                    R.style.cheetah_emptyViewGuideMessageStyle))
                }
                // This tests whether the attribute was set in XML. If it was, the text comes
                // from getString; otherwise the default string is used.
                if (typedArray.hasValue(R.styleable.ChatView_emptyViewText)) {
                    chat_empty_view_guide_message
                            .text = typedArray.getString(R.styleable.ChatView_emptyViewText)
                } else {
                    chat_empty_view_guide_message
                            .text = context.getString(R.string.cheetah_empty_view_chat_des)

                }

                cheetah_bottom_layout.setBackgroundResource(typedArray
                        .getResourceId(R.styleable.ChatView_bottomViewBackground, R.color.cheetah_gray))
                cheetah_send_msg_view
                        .setBackgroundResource(
                                typedArray.getResourceId(R.styleable.ChatView_sendMessageViewBackground,
                                        R.drawable.cheetah_shape_oval_pure_white))

                // Both variables point to the same LayoutParams object, so the margins set through
                // the cast also take effect when it is assigned back. A missing size or margin
                // attribute yields 0 pixels.
                val chatSendMessageViewParams: ViewGroup.LayoutParams = cheetah_send_msg_view.layoutParams
                chatSendMessageViewParams.height = typedArray.getDimensionPixelSize(R.styleable.ChatView_sendMessageViewHeight, 0)
                val chatSendMessageViewMarginParams: ViewGroup.MarginLayoutParams =
                        cheetah_send_msg_view.layoutParams as ViewGroup.MarginLayoutParams
                // set margin
                chatSendMessageViewMarginParams.marginEnd = typedArray.getDimensionPixelSize(R.styleable.ChatView_sendMessageViewEndMargin, 0)
                chatSendMessageViewMarginParams.marginStart = typedArray.getDimensionPixelSize(R.styleable.ChatView_sendMessageViewStartMargin, 0)
                chatSendMessageViewMarginParams.bottomMargin = typedArray.getDimensionPixelSize(R.styleable.ChatView_sendMessageViewBottomMargin, 0)
                chatSendMessageViewMarginParams.topMargin = typedArray.getDimensionPixelSize(R.styleable.ChatView_sendMessageViewTopMargin, 0)
                cheetah_send_msg_view.layoutParams = chatSendMessageViewParams
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    cheetah_send_msg_et
                            .setTextAppearance(context,
                                    typedArray.getResourceId(R.styleable.ChatView_sendMessageEditTextStyle,
                                            R.style.cheetah_sendMessageEditTextStyle))
                } else {
                    cheetah_send_msg_et
                            .setTextAppearance(
                                    typedArray.getResourceId(R.styleable.ChatView_sendMessageEditTextStyle,
                                            R.style.cheetah_sendMessageEditTextStyle))
                }
                cheetah_send_msg_et
                        .hint = typedArray.getString(R.styleable.ChatView_sendMessageEtTextHint)
                cheetah_send_msg_et
                        .setBackgroundColor(typedArray
                                .getColor(R.styleable.ChatView_sendMessageEtBackground, Color.TRANSPARENT))

                activeSendMsgIcon = typedArray
                        .getResourceId(R.styleable.ChatView_activeSendMessageIcon,
                                R.drawable.cheetah_img_active_send)
                inActiveSendMsgIcon = typedArray
                        .getResourceId(R.styleable.ChatView_inactiveSendMessageIcon,
                                R.drawable.cheetah_img_inactive_send)
                this.loadingTint = typedArray.getColor(R.styleable.ChatView_loadingTint,
                        ContextCompat.getColor(context, R.color.cheetah_gray))
                // The send icon starts in its inactive form. enableSendMsgBtn and
                // disableSendMsgBtn swap between the two resource ids read just above.
                send_msg_btn.setImageResource(inActiveSendMsgIcon)
                val chatSendMessageButtonParams: ViewGroup.LayoutParams = send_msg_btn.layoutParams
                // The same attribute sets both width and height, so the button is always square.
                // It is 0 pixels if the attribute is missing.
                chatSendMessageButtonParams.height = typedArray.getDimensionPixelSize(R.styleable.ChatView_sendMessageImgSize, 0)
                chatSendMessageButtonParams.width = typedArray.getDimensionPixelSize(R.styleable.ChatView_sendMessageImgSize, 0)
                send_msg_btn.layoutParams = chatSendMessageButtonParams
                val appbarLayoutParam = cheetah_appbar_layout.layoutParams
                // The app bar height comes only from the attribute and is 0 when it is absent.
                appbarLayoutParam.height = typedArray.getDimensionPixelSize(R.styleable.ChatView_appbarHeight, 0)
                cheetah_appbar_layout.layoutParams = appbarLayoutParam

                Collapsing_toolbar.setBackgroundResource(
                        typedArray.getResourceId(R.styleable.ChatView_toolbarBackground, R.color.cheetah_color_white))
                cheetah_vertical_scroll_divider.setBackgroundResource(
                        typedArray.getResourceId(R.styleable.ChatView_verticalDividerBgShadow,
                                R.drawable.cheetah_bg_vertical_scroll_divider))
                cheetah_phone_icon_iv.setImageResource(typedArray.getResourceId(R.styleable.ChatView_callIcon, R.drawable.cheetah_ic_call_small))
                cheetah_toolbar.setNavigationIcon(
                        (typedArray.getResourceId(R.styleable.ChatView_backIcon, R.drawable.cheetah_ic_chat_header_back)))

                toolbar_phone_icon_iv.setImageResource(
                        (typedArray.getResourceId(R.styleable.ChatView_callIcon, R.drawable.cheetah_ic_call_small)))
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    chat_toolbar_other_user_name.setTextAppearance(context,
                            typedArray.getResourceId(R.styleable.ChatView_collapsingOtherUserNameTextAppearance,
                                    R.style.cheetah_appbarCollapsingOtherUserNameStyle))
                } else {
                    chat_toolbar_other_user_name.setTextAppearance(
                            typedArray.getResourceId(R.styleable.ChatView_collapsingOtherUserNameTextAppearance,
                                    R.style.cheetah_appbarCollapsingOtherUserNameStyle))
                }
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    chat_toolbar_other_user_device_type.setTextAppearance(context,
                            typedArray.getResourceId(R.styleable.ChatView_collapsingVehicleTypeTextAppearance,
                                    R.style.cheetah_appbarCollapsingVehicleTypeStyle))
                } else {
                    chat_toolbar_other_user_device_type.setTextAppearance(
                            typedArray.getResourceId(R.styleable.ChatView_collapsingVehicleTypeTextAppearance,
                                    R.style.cheetah_appbarCollapsingVehicleTypeStyle))
                }
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    chat_other_user_name.setTextAppearance(context,
                            typedArray.getResourceId(R.styleable.ChatView_expandingOtherUserNameTextAppearance,
                                    R.style.cheetah_appbarExpandingOtherUserNameStyle))
                } else {
                    chat_other_user_name.setTextAppearance(
                            typedArray.getResourceId(R.styleable.ChatView_expandingOtherUserNameTextAppearance,
                                    R.style.cheetah_appbarExpandingOtherUserNameStyle))
                }
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    chat_other_user_device_type.setTextAppearance(context,
                            typedArray.getResourceId(R.styleable.ChatView_expandingVehicleTypeTextAppearance,
                                    R.style.cheetah_appbarExpandingVehicleTypeStyle))
                } else {
                    chat_other_user_device_type.setTextAppearance(
                            typedArray.getResourceId(R.styleable.ChatView_expandingVehicleTypeTextAppearance,
                                    R.style.cheetah_appbarExpandingVehicleTypeStyle))
                }
                // The header and description fall back to string resources when the attribute is
                // missing.
                connectivityErrorTitle = typedArray.getString(R.styleable.ChatView_connectivityErrorHeader)
                        ?: context.getString(R.string.cheetah_connectivity_error_header)

                connectivityErrorIcon = typedArray.getResourceId(R.styleable.ChatView_connectivityErrorIcon, -1)

                connectivityErrorDescription = typedArray.getString(R.styleable.ChatView_connectivityErrorDescription)
                        ?: context.getString(R.string.cheetah_connectivity_error_description)
                // The button text has no string resource to fall back on, unlike the header and
                // description.
                connectivityErrorBtnText = typedArray.getString(R.styleable.ChatView_connectivityErrorBtnText)
                        ?: ""
            }
        }
    }

    /**
     * A new holder is built on each call, from dimension resources only. setPlateNumber uses it
     * just for non-motorcycle plates.
     */
    private  fun getPlateViewAttribute(): PlateView.PlateAttributeHolder {
        return PlateView.PlateAttributeHolder(
                PlateView.PlateAttributes(R.dimen.cheetah_plate_number_width, null,
                        R.dimen.cheetah_plate_number_mainnumber_font_size, null, null,
                        listOf(R.dimen.cheetah_plate_number_padding)))
    }

    /**
     * The guide message and the chat list are kept mutually exclusive: exactly one of them is
     * visible after each call.
     */
    fun toggleEmptyView(showEmptyView: Boolean) {
        if (showEmptyView) {
            chat_empty_view_guide_message.visibility = View.VISIBLE
            cheetah_chat_rv.visibility = View.GONE
        } else {
            chat_empty_view_guide_message.visibility = View.GONE
            cheetah_chat_rv.visibility = View.VISIBLE
        }
    }

    /**
     * Hides the avatar groups and device-type labels in both header states and keeps only the
     * toolbar phone icon. The toolbar name's start margin is then set to
     * cheetah_margin_medium_low, or 0 when context or resources is null.
     */
    override fun adaptToolbarForDriver() {
        cheetah_avatar_group.visibility = View.GONE
        chat_other_user_device_type.visibility = View.GONE
        cheetah_toolbar_avatar_group.visibility = View.GONE
        chat_toolbar_other_user_device_type.visibility = View.GONE

        toolbar_phone_icon_iv.visibility = View.VISIBLE
        cheetah_phone_icon_iv.visibility = View.GONE

        // The safe cast gives null when the params are not MarginLayoutParams, and then no margin
        // is applied.
        val lp = chat_toolbar_other_user_name.layoutParams as? ViewGroup.MarginLayoutParams

        lp?.marginStart = context?.resources?.getDimensionPixelSize(R.dimen.cheetah_margin_medium_low) ?: 0

        chat_toolbar_other_user_name.layoutParams = lp
    }

    /**
     * Clicks from both phone icons arrive on one stream, so subscribers need not know which header
     * state is showing.
     */
    override fun callButtonClick(): Observable<Unit> {
        return Observable.merge(cheetah_phone_icon_iv.clicks(),
                toolbar_phone_icon_iv.clicks())
    }

    override fun clearMessageEditText() {
        cheetah_send_msg_et.setText("")
    }

    override fun disableSendMsgBtn() {
        send_msg_btn.setImageResource(inActiveSendMsgIcon)
    }

    /**
     * Each dialog is dismissed if visible, then cancelled, then dropped. The next show call then
     * builds a fresh dialog instead of reshowing this one.
     */
    override fun dismissConnectivityError() {
        if (passengerDialog?.isShowing == true) {
            passengerDialog?.dismiss()
        }
        passengerDialog?.cancel()
        passengerDialog = null
        if (driverDialog?.isShowing == true) {
            driverDialog?.dismiss()
        }
        driverDialog?.cancel()
        driverDialog = null
    }

    override fun enableSendMsgBtn() {
        send_msg_btn.setImageResource(activeSendMsgIcon)
    }

    override fun getMessageText(): String {
        return cheetah_send_msg_et.text.toString()
    }

    /**
     * Returns the fixed value 1 for every instance.
     */
    override fun getType(): Int {
        return 1
    }

    override fun hidePredefinedMessages() {
        cheetah_predefined_msg_rv?.visibility = View.GONE

    }

    override fun hideSendMsgBtn() {
        send_msg_btn.visibility = View.GONE
    }

    /**
     * currentUser must not be null: the !! after toCoreUser() throws otherwise. Any earlier
     * adapter and its messages are replaced by an empty one, and the empty view is shown.
     */
    override fun initAdapter(currentUser: User2?) {
        toggleEmptyView(true)
        messageAdapter = MessageAdapter(ArrayList(), currentUser?.toCoreUser()!!)
        // The adapter receives the same TypedArray that init read, so it must not be recycled
        // before the adapter is done with it.
        messageAdapter?.setTypedArray(typedArray)
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        cheetah_chat_rv.layoutManager = layoutManager
        cheetah_chat_rv.adapter = messageAdapter
        setChatItemCount(0)

    }

    override fun initAppbar(appbarListener: AppBarLayout.OnOffsetChangedListener) {
        cheetah_appbar_layout.addOnOffsetChangedListener(appbarListener)
    }

    /**
     * RxBinding's textChanges emits the current text on subscription and then on each edit, each
     * value mapped to a String.
     */
    override fun messageTextChanges(): Observable<String>? {
        return cheetah_send_msg_et?.textChanges()?.map { it.toString() }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Attaching emits CREATED, which CHAT_VIEW_LIFECYCLE maps to DESTROYED as the end of any
        // binding made now.
        lifecycleRelay.accept(ChatEvent.CREATED)
    }


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Detaching emits DESTROYED, which ends subscriptions bound through the lifecycle mapping.
        lifecycleRelay.accept(ChatEvent.DESTROYED)
    }

    /**
     * Releases the attributes obtained at construction. Both adapters were handed this same
     * instance, so call it only after neither of them reads it.
     */
    override fun recycleTypedArray() {
        typedArray?.recycle()
    }

    override fun sendButtonClick(): Observable<Unit> {
        return send_msg_btn.debouncedClicks()
    }

    override fun setChatItemCount(count: Int) {
        chatItemCount = count
    }

    /**
     * Name and car name go to both the expanded and the toolbar headers. The plate is drawn only
     * when showPlateNumber was set in XML and the user has a plate number.
     */
    override fun setOtherUserInfo(otherUser: User2) {
        chat_other_user_name.text = otherUser.name
        chat_toolbar_other_user_name.text = otherUser.name
        chat_toolbar_other_user_device_type.text = otherUser.carName
        chat_other_user_device_type.text = otherUser.carName
        val placeHolderAvatar = ResourcesCompat.getDrawable(context.resources,
                R.drawable.cheetah_ic_avatar_placeholder, null)
        val placeHolderSmallAvatar = ResourcesCompat.getDrawable(context.resources,
                R.drawable.cheetah_ic_driver_placeholder_large, null)
        // The disk cache is off and the memory cache key includes the user object, so a different
        // user (by equals and hashCode) triggers a fresh load. This image uses the large driver
        // placeholder; the toolbar image below uses the avatar placeholder.
        Glide
                .with(context)
                .load(otherUser.avatar)
                .diskCacheStrategy(DiskCacheStrategy.NONE).signature(ObjectKey(otherUser))
                .fitCenter()
                .circleCrop()
                .placeholder(placeHolderSmallAvatar)
                .into(cheetah_avatar_icon_iv)
        Glide
                .with(context)
                .load(otherUser.avatar)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .signature(ObjectKey(otherUser))
                .fitCenter()
                .circleCrop()
                .placeholder(placeHolderAvatar)
                .into(toolbar_avatar_icon_iv)

        if (showPlateNumber) {

            val plateNumber = otherUser.plateNumber

            plateNumber?.let {
                setPlateNumber( zoneType = it.type,
                        isMotorcycle =  it.isMotorcycle,
                        mainNumberPartA =  it.partA ,
                        mainNumberPartB =  it.partB,
                        countryId = it.countryId,
                        digitCharacter =  it.character
                )
            }

        }
    }

    /**
     * The same plate is drawn twice, once into the toolbar frame and once into the expanded header
     * frame. For a motorcycle only mainNumberPartB is used; zoneType, partA, countryId and the
     * character are ignored.
     */
    fun setPlateNumber(  zoneType: Int,
                         isMotorcycle: Boolean,
                         mainNumberPartA: String?,
                         mainNumberPartB: String?,
                         countryId: String?,
                         digitCharacter: String?
                         ) {
        val firstPlate = PlateView.PlateViewBuilder()
                .viewFrame(toolbar_plate_icon_iv)
        if (isMotorcycle) {
            firstPlate
                    .bikeMainNumber(mainNumberPartB)
                    .isMotorcycle(true)
                    .build()
        } else {
            firstPlate
                    .zoneType(zoneType)
                    .mainNumberPartA(mainNumberPartA)
                    .mainNumberPartB(mainNumberPartB)
                    .countryId(countryId)
                    .mainCharacter(digitCharacter)
                    .plateViewAttribute(getPlateViewAttribute())
                    .build()
        }
        val secondPlate = PlateView.PlateViewBuilder()
                .viewFrame(cheetah_plate_icon_iv)
        if (isMotorcycle) {
            secondPlate
                    .bikeMainNumber(mainNumberPartB)
                    .isMotorcycle(true)
                    .build()
        } else {
            secondPlate
                    .zoneType(zoneType)
                    .mainNumberPartA(mainNumberPartA)
                    .mainNumberPartB(mainNumberPartB)
                    .countryId(countryId)
                    .mainCharacter(digitCharacter)
                    .plateViewAttribute(getPlateViewAttribute())
                    .build()
        }
    }

    /**
     * The typed attributes are passed to the adapter before it is attached, and the list scrolls
     * horizontally. A null adapter clears the list and skips the attribute copy.
     */
    override fun setPredefinedMessagesAdapter(adapter: PredefinedMessagesAdapter?) {
        adapter?.typedArray = typedArray
        val lm = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        cheetah_predefined_msg_rv.layoutManager = lm
        cheetah_predefined_msg_rv.adapter = adapter
    }

    @SuppressLint("CheckResult")
    override fun showConnectivityErrorForDriver(onRetryClicked: () -> Unit) {
        // An existing dialog that is hidden is shown again; otherwise a new one is built
        driverDialog?.takeIf { !it.isShowing }?.show() ?: run {
            // The run block is reached when there is no dialog or the existing one is already
            // showing. In the showing case this return leaves it on screen, so a second dialog is
            // never stacked.
            if (driverDialog?.isShowing == true) {
                return
            }

            // The numeric arguments are passed to SnappDialog's builder as they are.
            // showOnBuild(true) makes build() display the dialog at once.
            driverDialog = SnappDialog.Builder(context)
                    .title(connectivityErrorTitle)
                    .titleIcon(connectivityErrorIcon)
                    .buttonOrientation(10002)
                    .positiveBtnText(connectivityErrorBtnText)
                    .positiveBtnMode(2001)
                    .showDivider(true)
                    .showCancel(true)
                    .showOnBuild(true)
                    .build()
            // Each positive click calls onRetryClicked. The subscription goes through
            // bindToLifecycle(), which the CheckResult suppression above allows without keeping
            // the Disposable.
            driverDialog?.positiveClick()
                    ?.compose(bindToLifecycle())
                    ?.subscribe { onRetryClicked.invoke() }
        }


    }

    override fun showConnectivityErrorForPassenger(onRetryClicked: () -> Unit) {
        // Same reuse rule as the driver dialog: reshow a hidden instance, do nothing if one is
        // showing, otherwise build and show a new one.
        passengerDialog?.takeIf { !it.isShowing }?.show() ?: run {
            if (passengerDialog?.isShowing == true) {
                return
            }

            passengerDialog = CustomDialog.Builder(context)
                    .setDialogTitle(connectivityErrorTitle)
                    .setTheme(0)
                    .isErrorInformation(true)
                    .setDialogViewType(MessageDialogView.Builder().setMessage(connectivityErrorDescription).build())
                    .setPositiveButton(context.getString(R.string.cheetah_connectivity_error_retry),
                            RetryClickListener(onRetryClicked))
                    .showOnBuild(true)
                    .build()
        }
    }

    override fun showPredefinedMessages() {
        cheetah_predefined_msg_rv?.visibility = View.VISIBLE

    }

    override fun showSendMsgBtn() {
        send_msg_btn.visibility = View.VISIBLE
    }

    /**
     * A new animated drawable is created, tinted with loadingTint and started on every call.
     * Nothing happens when context is null.
     */
    override fun startLoading() {
        super.startLoading()
        context?.apply {
            val loadingAnim = AnimatedVectorDrawableCompat.create(this, R.drawable.avd_anim)
            loadingAnim?.setTint(loadingTint)
            tallano_loadding.setImageDrawable(loadingAnim)
            loadingAnim?.start()
        }
    }

    /**
     * Binding during CREATED makes DESTROYED the closing event. Any other current event, such as
     * DESTROYED after detach, throws OutsideLifecycleException when the binding is evaluated.
     */
    override val CHAT_VIEW_LIFECYCLE: Function<ChatEvent, ChatEvent>
        get() = Function { event ->
            when (event) {
                ChatEvent.CREATED -> ChatEvent.DESTROYED
                else -> throw OutsideLifecycleException("Cannot bind to chat view lifecycle when outside of it.")
            }
        }


    /**
     * The safe cast skips stop() when the drawable is not an AnimatedVectorDrawableCompat, for
     * example if create returned null. The view is hidden either way.
     */
    override fun stopLoading() {
        (tallano_loadding.drawable as? AnimatedVectorDrawableCompat)?.stop()
        tallano_loadding.visibility = View.GONE
    }

    /**
     * Nothing is done here beyond the interface's own updateLastMessage.
     */
    override fun updateLastMessage(message: Message?) {
        super.updateLastMessage(message)

    }

    /**
     * The empty view follows the incoming list before the adapter is updated. For example, 5
     * messages give itemCount 5, so chatItemCount is 4 and a scroll to the bottom is posted. An
     * empty list gives -1 and no scroll; with no adapter the value is 0 and a scroll is still
     * posted.
     */
    override fun updateMessages(messages: MutableList<Message>) {
        toggleEmptyView(messages.isEmpty())
        messageAdapter?.updateItems(messages)
        setChatItemCount(messageAdapter?.itemCount?.minus(1) ?: 0)
        if ((messageAdapter?.itemCount?.minus(1) ?: 0) >= 0) {
            chatItemCount = messageAdapter?.itemCount?.minus(1) ?: 0
            // Posting defers the scroll until after the list has processed the adapter update.
            cheetah_chat_rv.post(ChatScrollToBottom(this))
        }
    }

    /**
     * offset is expected in 0.0 to 1.0. Because the two ranges share 0.4 and when takes the first
     * match, 0.4 counts as collapsed; a value outside 0 to 1 changes nothing. For example, 0.25
     * shows the parallax header, and 0.7 hides it.
     */
    override fun updateToolbarBasedOnOffset(offset: Float, isParallaxMode: Boolean) {
        // In parallax mode the toolbar name swaps with the parallax header. Otherwise the pinned
        // header swaps with it.
        if (isParallaxMode) {
            when (offset) {
                in 0.4F..1.0F -> {
                    chat_toolbar_other_user_name.visibility = View.VISIBLE
                    appbar_parallax_cl.visibility = View.GONE
                }

                in 0.0F..0.4F -> {
                    chat_toolbar_other_user_name.visibility = View.GONE
                    appbar_parallax_cl.visibility = View.VISIBLE
                }

            }
        } else {
            when (offset) {
                in 0.4F..1.0F -> {
                    appbar_pin_cl.visibility = View.VISIBLE
                    appbar_parallax_cl.visibility = View.GONE

                }
                in 0.0F..0.4F -> {
                    appbar_pin_cl.visibility = View.GONE
                    appbar_parallax_cl.visibility = View.VISIBLE

                }
            }

        }
    }

    companion object {
        private const val DEFAULT_INT_ZERO = 0
    }
}
