/*
 * Shows an ongoing call: the callee's name and avatar, a status line driven by CallState, and
 * speaker and mute toggle buttons styled from the state pushed in. bind must run before any
 * setter, because every setter dereferences the binding with !! and throws once unBind has cleared
 * it. Clicks go to InCallClickListener instances that hold this view and an action index. The
 * presenter is stored separately through setPresenter.
 */
package cab.tallano.call.impl.units.incall

import viewutils.ContextStringUtils
import uiutils.ImageLoader
import statusbar.StatusBarUtils
import theme.ThemeColors
import resources.R
import timeutils.TimeUtils
import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import cab.tallano.arch.protocol.BaseViewWithBinding
import cab.tallano.snappuikit.TallanoButton
import databinding.InCallBinding
import incall.InCallClickListener
import incall.InCallPresenter
import callstate.CallState

class InCallView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr),
    BaseViewWithBinding<InCallPresenter, InCallBinding> {
    /**
     * Null until bind and again after unBind.
     */
    private var binding: InCallBinding? = null

    @JvmField
    var presenter: InCallPresenter? = null

    /**
     * These are the last applied toggle states, starting at false. A first call with false
     * therefore restyles nothing and leaves the button as inflated.
     */
    private var speakerActive: Boolean = false
    private var muteActive: Boolean = false

    override fun bind(binding: InCallBinding?) {
        this.binding = binding

        // The status bar is recolored only when the context is an Activity. Otherwise the safe
        // cast yields null and this step is skipped.
        val activity = context as? Activity
        activity?.let {
            StatusBarUtils.setStatusBarColorCompat(
                it,
                it.getColor(R.color.green_status_bar)
            )
        }

        // The second argument selects which click action the listener handles
        this.binding!!.toolbar.setNavigationOnClickListener(InCallClickListener(this, 0))
        this.binding!!.speakerButton.setOnClickListener(InCallClickListener(this, 1))
        this.binding!!.muteButton.setOnClickListener(InCallClickListener(this, 2))
        this.binding!!.switchCallButton.setOnClickListener(InCallClickListener(this, 3))
        this.binding!!.endCallButton.setOnClickListener(InCallClickListener(this, 4))
    }

    override fun unBind() {
        binding = null
    }

    override fun setPresenter(presenter: InCallPresenter?) {
        this.presenter = presenter
    }

    fun setCalleeName(name: String) {
        binding!!.calleeName.text = name
    }

    /**
     * Maps the state to status text. ConnectedState shows its duration formatted by
     * TimeUtils.toElapsedSeconds, and any state not listed shows empty text.
     */
    fun setCallStateInfo(state: CallState) {
        val calleeStateInfo = when (state) {
            CallState.CallingState -> ContextStringUtils.getString(this, R.string.call_calling_state)
            CallState.ConnectingState, CallState.ReconnectingState -> ContextStringUtils.getString(this, R.string.call_connecting_state)
            is CallState.ConnectedState -> TimeUtils.toElapsedSeconds(state.duration)
            else -> ""
        }
        binding!!.callStateInfo.text = calleeStateInfo
    }

    /**
     * An empty URL sets the neutral avatar directly without calling the loader. Otherwise that
     * same drawable is passed to the loader as its placeholder.
     */
    fun setCalleeImage(imageUrl: String) {
        if (imageUrl.isEmpty()) {
            binding!!.calleeImage.setImageResource(R.drawable.common_illus_avatar_neutral)
        } else {
            ImageLoader.loadImageUrl(
                binding!!.calleeImage,
                imageUrl,
                R.drawable.common_illus_avatar_neutral,
                true
            )
        }
    }

    fun setMute(active: Boolean) {
        // Returns early when nothing changed. For example, calling setMute(true) twice styles the
        // button only once.
        if (active == muteActive) return
        if (active)
            applyActiveButtonStyle(binding!!.muteButton)
        else
            applyInactiveButtonStyle(binding!!.muteButton)
        // The cache is updated only after styling, so it matches the last style applied.
        muteActive = active
    }

    fun setSpeaker(active: Boolean) {
        // Uses the same unchanged-state guard and cache update as setMute, but for the speaker
        // button.
        if (active == speakerActive) return
        if (active)
            applyActiveButtonStyle(binding!!.speakerButton)
        else
            applyInactiveButtonStyle(binding!!.speakerButton)
        speakerActive = active
    }

    /**
     * Active look is an on-primary fill with a secondary icon and an on-surface-variant stroke,
     * each resolved from the button's theme attributes.
     */
    private fun applyActiveButtonStyle(button: TallanoButton) {
        button.backgroundTintList = ColorStateList.valueOf(ThemeColors.getColor(button, R.attr.colorOnPrimary))
        button.iconTint = ColorStateList.valueOf(ThemeColors.getColor(button, R.attr.colorSecondary))
        button.strokeColor = ColorStateList.valueOf(ThemeColors.getColor(button, R.attr.colorOnSurfaceVariant))
    }

    /**
     * Inactive look is a transparent fill, with both icon and stroke in on-primary.
     */
    private fun applyInactiveButtonStyle(button: TallanoButton) {
        button.backgroundTintList = ColorStateList.valueOf(ThemeColors.getColor(button, R.attr.colorTransparent))
        button.iconTint = ColorStateList.valueOf(ThemeColors.getColor(button, R.attr.colorOnPrimary))
        button.strokeColor = ColorStateList.valueOf(ThemeColors.getColor(button, R.attr.colorOnPrimary))
    }

}
