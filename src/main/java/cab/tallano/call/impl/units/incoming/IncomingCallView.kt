/*
 * Shows an incoming call with the callee's name and avatar, plus reject and answer buttons wired
 * to IncomingCallClickListener instances keyed by action index. bind also recolors the status bar
 * and fills the caller label. All setters use the binding with !!, so they must run between bind
 * and unBind. The presenter is stored separately through setPresenter.
 */
package cab.tallano.call.impl.units.incoming

import uiutils.ImageLoader
import statusbar.StatusBarUtils
import resources.R
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import cab.tallano.arch.protocol.BaseViewWithBinding
import databinding.IncomingCallBinding
import incoming.IncomingCallClickListener
import incoming.IncomingCallPresenter
import textutil.TextResolver

class IncomingCallView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr),
    BaseViewWithBinding<IncomingCallPresenter, IncomingCallBinding> {
    /**
     * Null before bind and after unBind.
     */
    private var binding: IncomingCallBinding? = null

    @JvmField
    var presenter: IncomingCallPresenter? = null

    override fun bind(binding: IncomingCallBinding?) {
        this.binding = binding

        // The status bar is recolored only when the view sits in an Activity. Any other context
        // skips it.
        val activity = context as? Activity
        activity?.let {
            StatusBarUtils.setStatusBarColorCompat(
                it,
                it.getColor(R.color.green_status_bar)
            )
        }

        // The second argument selects which click action the listener handles
        this.binding!!.rejectButton.setOnClickListener(IncomingCallClickListener(this, 0))
        this.binding!!.answerButton.setOnClickListener(IncomingCallClickListener(this, 1))
        // The label is filled during bind, so it is set each time a binding is attached.
        val callFromDriverText = this.binding!!.callFromDriverText
        TextResolver.setResolvedText(context, R.string.call_from_driver, "getString(...)", context, callFromDriverText)
    }

    override fun unBind() {
        binding = null
    }

    override fun setPresenter(presenter: IncomingCallPresenter?) {
        this.presenter = presenter
    }

    fun setCalleeName(name: String) {
        binding!!.calleeName.text = name
    }

    /**
     * An empty URL shows the neutral avatar without invoking the loader. A non-empty URL loads
     * with that avatar as placeholder.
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
}
