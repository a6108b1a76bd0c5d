/*
 * Binds the call-permission screen. It sets a branded toolbar title and attaches
 * CallPermissionClickListener instances, keyed by action index, to the toolbar end icon and the
 * cancel and enable buttons. The presenter is stored separately via setPresenter, and unBind drops
 * the binding reference.
 */
package cab.tallano.call.impl.units.permission

import branding.BrandingUtils
import resources.R
import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import cab.tallano.arch.protocol.BaseViewWithBinding
import databinding.CallPermissionBinding
import permission.CallPermissionClickListener
import permission.CallPermissionPresenter

class CallPermissionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr),
    BaseViewWithBinding<CallPermissionPresenter, CallPermissionBinding> {
    private var binding: CallPermissionBinding? = null

    @JvmField
    var presenter: CallPermissionPresenter? = null

    override fun bind(binding: CallPermissionBinding?) {
        this.binding = binding

        // Safe calls mean a null binding skips the title, but the !! lines below then throw. The
        // title is the permission string passed through BrandingUtils.applyBranding.
        binding?.toolbar?.title = BrandingUtils.applyBranding(context, context.getString(R.string.call_permission_title))

        // The second argument selects which click action the listener handles
        this.binding!!.toolbar.setEndIconClickListener(CallPermissionClickListener(this, 0))
        this.binding!!.cancelButton.setOnClickListener(CallPermissionClickListener(this, 1))
        this.binding!!.enableButton.setOnClickListener(CallPermissionClickListener(this, 2))
    }

    override fun unBind() {
        binding = null
    }

    override fun setPresenter(presenter: CallPermissionPresenter?) {
        this.presenter = presenter
    }
}
