/*
 * Shows the call picker screen and forwards its taps to the presenter. bind stores the binding and
 * wires up the close icon, the phone call button and the in-app call button. The presenter then
 * drives the screen through the enable, loading, error and snackbar methods. The click lambdas
 * read the presenter only when tapped, so setPresenter may run before or after bind. Every public
 * method goes through getBinding, so each must run between bind and unBind.
 */
package cab.snapp.call.impl.units.picker

import com.google.android.material.snackbar.Snackbar
import snackbar.SnappSnackbar
import theme.getDimensionFromThemeAttribute
import resources.R
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import cab.snapp.arch.protocol.BaseViewWithBinding
import databinding.CallPickerBinding
import callpicker.CallPickerPresenter

class CallPickerView @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr),
    BaseViewWithBinding<CallPickerPresenter, CallPickerBinding> {

    private var binding: CallPickerBinding? = null
    private var presenter: CallPickerPresenter? = null

    override fun unBind() {
        // Once cleared, any of the public setters throws until bind runs again.
        binding = null
    }

    override fun bind(binding: CallPickerBinding?) {
        this.binding = binding
        getBinding().toolbar.setEndIconClickListener { presenter?.onCloseClicked() }
        getBinding().phoneCllButton.setOnClickListener { presenter?.dialClick() }
        getBinding().inAppCllButton.setOnClickListener { presenter?.createVoipCall() }
    }

    override fun setPresenter(presenter: CallPickerPresenter?) {
        this.presenter = presenter
    }

    private fun getBinding(): CallPickerBinding {
        return binding!!
    }

    fun setInAppCallButtonEnabled(enabled: Boolean) {
        getBinding().inAppCllButton.isEnabled = enabled
    }

    fun setInAppCallButtonLoading(isLoading: Boolean) {
        if (isLoading) getBinding().inAppCllButton.startAnimating() else getBinding().inAppCllButton.stopAnimating()
    }

    fun showError(isDriverUnavailable: Boolean) {
        getBinding().tvError.visibility = VISIBLE
        // The flag chooses between two messages: true shows the driver-unavailable text and false
        // shows the VPN error text.
        if (isDriverUnavailable) {
            getBinding().tvError.text = context.getString(R.string.call_picker_driver_unavailable_error)
        } else {
            getBinding().tvError.text = context.getString(R.string.call_picker_vpn_error)
        }
    }

    fun hideError() {
        getBinding().tvError.visibility = GONE
    }

    fun showRetrySnackBar() {
        // The snackbar sits at the top of the screen, offset by the theme's spaceXLarge dimension
        // cut to whole pixels by toInt.
        SnappSnackbar
            .make(this, context.getString(R.string.network_connection_problem), Snackbar.LENGTH_LONG)
            .setGravity(Gravity.TOP)
            .setTopOffset(context.getDimensionFromThemeAttribute(R.attr.spaceXLarge, 0f).toInt())
            .setType(SnappSnackbar.TYPE_ERROR)
            .setPrimaryAction(
                context.getString(R.string.okay),
                dismissible = true
            ) {
            }.show()
    }
}
