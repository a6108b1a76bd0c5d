/*
 * Holds the failed-create-passkey screen's views. bind stores the generated binding and gives each
 * of three buttons its own click listener, built from this view and a distinct integer. unBind
 * drops the binding, and the presenter arrives separately through setPresenter.
 */
package cab.tallano.passenger.passkey.impl.units.failedCreatePasskey

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import cab.tallano.arch.protocol.BaseViewWithBinding
import databinding.FailedCreatePasskeyBinding
import failedcreatepasskey.FailedCreatePasskeyClickListener
import failedcreatepasskey.FailedCreatePasskeyPresenter

internal class FailedCreatePasskeyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr), BaseViewWithBinding<FailedCreatePasskeyPresenter, FailedCreatePasskeyBinding> {
    internal var presenter: FailedCreatePasskeyPresenter? = null

    private var binding: FailedCreatePasskeyBinding? = null
    /**
     * binding!! throws NullPointerException if read before bind or after unBind, so every access
     * must fall between those two calls.
     */
    private val bind get() = binding!!

    override fun unBind() {
        binding = null
    }

    override fun bind(binding: FailedCreatePasskeyBinding) {
        this.binding = binding
        bind.closeImage.setOnClickListener(FailedCreatePasskeyClickListener(this, 0))
        bind.retryBTN.setOnClickListener(FailedCreatePasskeyClickListener(this, 1))
        bind.ignoreBtn.setOnClickListener(FailedCreatePasskeyClickListener(this, 2))
    }

    override fun setPresenter(presenter: FailedCreatePasskeyPresenter) {
        this.presenter = presenter
    }

}
