/*
 * A ConstraintLayout chat panel that implements ChatView2 by inflating view_chat_dialog into
 * itself and styling its text view and two buttons from XML attributes. Whoever drives it
 * subscribes to the button click streams, toggles visibility and enabled state, and pushes the
 * latest message in. Attaching to a window emits CREATED and detaching emits DESTROYED through a
 * serialized BehaviorRelay, and CHAT_VIEW_LIFECYCLE pairs CREATED with DESTROYED so subscriptions
 * can end when the view detaches. The TypedArray read at construction stays in a field so the
 * predefined-messages adapter reuses the same attributes.
 */
package cab.snapp.cheetah_module.presentation

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Color
import android.os.Build
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.Fade
import androidx.transition.TransitionManager
import app.core.chat.R
import cab.snapp.cheetah_module.chat.ChatEvent
import cab.snapp.cheetah_module.chat.ui.ChatView2
import cab.snapp.cheetah_module.chat.ui.PredefinedMessagesAdapter
import app.ui.util.debouncedClicks
import cab.tallano.tallano_core_messaging.model.Message
import cab.tallano.tallano_core_messaging.model.TextContent
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.Relay
import io.reactivex.functions.Function

class ChatDialogView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = DEFAULT_VALUE) : ConstraintLayout(context, attrs, defStyleAttr), ChatView2 {

    lateinit var view: View
    override var rideId: String = ""
    /**
     * Created once on first read; lifecycleRelay serializes this same relay, so it receives
     * attach and detach events.
     */
    override val lifecycleBehaviorRelay: BehaviorRelay<ChatEvent> by lazy { BehaviorRelay.create<ChatEvent>() }
    override val lifecycleRelay: Relay<ChatEvent> =
        lifecycleBehaviorRelay.toSerialized()
    private var typedArray: TypedArray? = null

    init {
        // Kept in a field because setPredefinedMessagesAdapter later hands this same TypedArray to
        // the adapter.
        typedArray = context.obtainStyledAttributes(attrs, R.styleable.ChatDialogView)
        // With attachToRoot true the layout's children are added to this view, so later
        // findViewById calls on this view reach them; inflate then returns this view.
        view =
            LayoutInflater.from(getContext()).inflate(R.layout.view_chat_dialog, this, true)
        getContext()?.let { ctx ->
            typedArray?.let { styleable ->
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    findViewById<MaterialTextView>(R.id.cheetah_chat_tv)?.setTextAppearance(ctx, styleable.getResourceId(R.styleable.ChatDialogView_chatMsgTextAppearance, R.attr.textAppearanceBody1))
                    findViewById<MaterialButton>(R.id.cheetah_chat_btn)?.setTextAppearance(ctx, styleable.getResourceId(R.styleable.ChatDialogView_chatBtnTextAppearance, R.attr.textAppearanceBody1))
                    findViewById<MaterialButton>(R.id.cheetah_send_message_btn)?.setTextAppearance(ctx, styleable.getResourceId(R.styleable.ChatDialogView_sendBtnTextAppearance, R.attr.textAppearanceBody1))
                } else {
                    findViewById<MaterialTextView>(R.id.cheetah_chat_tv)?.setTextAppearance(styleable.getResourceId(R.styleable.ChatDialogView_chatMsgTextAppearance, R.attr.textAppearanceBody1))
                    findViewById<MaterialButton>(R.id.cheetah_chat_btn)?.setTextAppearance(styleable.getResourceId(R.styleable.ChatDialogView_chatBtnTextAppearance, R.attr.textAppearanceBody1))
                    findViewById<MaterialButton>(R.id.cheetah_send_message_btn)?.setTextAppearance(ctx, styleable.getResourceId(R.styleable.ChatDialogView_sendBtnTextAppearance, R.attr.textAppearanceBody1))
                }
                // A resource id of 0 means the attribute is unset, so the theme color is used: an
                // unset chatBtnBackgroundTint gives colorSecondary, and an unset
                // sendBtnBackgroundTint gives colorPrimary.
                findViewById<MaterialButton>(R.id.cheetah_chat_btn)?.backgroundTintList = ColorStateList.valueOf(styleable.getResourceId(R.styleable.ChatDialogView_chatBtnBackgroundTint, 0).let { if (it != 0) resolveColor(it) else resolveThemeColor(R.attr.colorSecondary) })
                findViewById<MaterialButton>(R.id.cheetah_send_message_btn)?.backgroundTintList = ColorStateList.valueOf(styleable.getResourceId(R.styleable.ChatDialogView_sendBtnBackgroundTint, 0).let { if (it != 0) resolveColor(it) else resolveThemeColor(R.attr.colorPrimary) })
                // getString gives null for an unset attribute, which leaves the button with no
                // text.
                findViewById<MaterialButton>(R.id.cheetah_chat_btn)?.text = styleable.getString(R.styleable.ChatDialogView_chatBtnText)
                findViewById<MaterialButton>(R.id.cheetah_send_message_btn)?.text = styleable.getString(R.styleable.ChatDialogView_sendBtnText)
            }
        }
    }

    override fun getType(): Int = 2

    // Maps each lifecycle event to the event that ends it
    override val CHAT_VIEW_LIFECYCLE: Function<ChatEvent, ChatEvent>
        get() = Function { lastEvent ->
            when (lastEvent) {
                // Any other event, including DESTROYED, throws, so binding after the view has
                // detached fails.
                ChatEvent.CREATED -> ChatEvent.DESTROYED
                else -> throw IllegalStateException("Cannot bind to the chat view lifecycle outside of it")
            }
        }

    /**
     * This call has no null-safe operator, so a layout without this id throws here, while the
     * enable and disable methods do nothing in that case.
     */
    override fun showSendMsgBtn() {
        findViewById<MaterialButton>(R.id.cheetah_send_message_btn).visibility = View.VISIBLE
    }

    override fun hideSendMsgBtn() {
        findViewById<MaterialButton>(R.id.cheetah_send_message_btn).visibility = View.GONE
    }

    override fun enableSendMsgBtn() {
        findViewById<MaterialButton>(R.id.cheetah_send_message_btn)?.isEnabled = true
    }

    override fun disableSendMsgBtn() {
        findViewById<MaterialButton>(R.id.cheetah_send_message_btn)?.isEnabled = false
    }

    override fun updateLastMessage(message: Message?) {
        // A null message or non-text content yields null, which clears the text view.
        val text = (message?.messageContent as? TextContent)?.text
        // The fade transition is started before the text changes so the change is animated inside
        // this container.
        TransitionManager.beginDelayedTransition(this, Fade())
        findViewById<MaterialTextView>(R.id.cheetah_chat_tv)?.text = text
    }

    /**
     * Returns null if the layout has no chat button.
     */
    override fun chatButtonClick() = findViewById<MaterialButton>(R.id.cheetah_chat_btn)?.debouncedClicks()

    override fun sendButtonClick() = findViewById<MaterialButton>(R.id.cheetah_send_message_btn)?.debouncedClicks()

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Calling super first and emitting afterwards means subscribers see CREATED only once the
        // view is attached.
        lifecycleRelay.accept(ChatEvent.CREATED)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        lifecycleRelay.accept(ChatEvent.DESTROYED)
    }

    /**
     * Falls back to gray when no context is available; before API 23 the Resources overload
     * without a theme is used.
     */
    private fun resolveColor(colorResId: Int): Int {
        return context?.let { ctx ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                ctx.getColor(colorResId)
            else {
                ctx.resources?.getColor(colorResId) ?: Color.GRAY
            }
        } ?: Color.GRAY
    }

    private fun resolveThemeColor(attrResId: Int): Int {
        val typedValue = TypedValue()
        // Theme references are resolved, and an attribute missing from the theme gives gray.
        if (context?.theme?.resolveAttribute(attrResId, typedValue, true) != true) return Color.GRAY
        // If the attribute points to a color resource, resourceId is nonzero and that resource is
        // loaded; for a literal color such as #FF0000, resourceId is 0 and data already holds the
        // ARGB value.
        return if (typedValue.resourceId != 0) resolveColor(typedValue.resourceId) else typedValue.data
    }

    override fun setPredefinedMessagesAdapter(adapter: PredefinedMessagesAdapter?) {
        // The adapter gets the same TypedArray, so item styling follows this view's XML
        // attributes.
        adapter?.typedArray = typedArray
        // Items flow left to right and wrap onto new rows, aligned to the start.
        val layoutManager = FlexboxLayoutManager(context).apply {
            flexWrap = FlexWrap.WRAP
            alignItems = AlignItems.FLEX_START
            justifyContent = JustifyContent.FLEX_START
            flexDirection = FlexDirection.ROW
        }
        // view is this same layout, so these lookups find the same RecyclerView as findViewById
        // does.
        view.findViewById<RecyclerView>(R.id.cheetah_predefined_messages_rv)?.layoutManager = layoutManager
        view.findViewById<RecyclerView>(R.id.cheetah_predefined_messages_rv)?.adapter = adapter
    }

    override fun showPredefinedMessages() {
        findViewById<RecyclerView>(R.id.cheetah_predefined_messages_rv)?.visibility = View.VISIBLE
    }

    override fun hidePredefinedMessages() {
        // GONE also removes the list's space from the layout, unlike INVISIBLE.
        findViewById<RecyclerView>(R.id.cheetah_predefined_messages_rv)?.visibility = View.GONE
    }

    companion object {
        /**
         * Passing 0 as defStyleAttr means no default style attribute is applied.
         */
        const val DEFAULT_VALUE = 0
    }
}
