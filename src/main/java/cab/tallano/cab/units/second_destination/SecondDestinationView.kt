/*
 * A custom layout that keeps the binding and presenter it is given and forwards confirm and close
 * taps to the presenter. Both references start as null, and unBind clears the binding. Outside a
 * bind, showAddress, enableConfirm and anchor therefore do nothing or give null.
 */
package cab.tallano.cab.units.second_destination

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import cab.tallano.arch.protocol.BaseViewWithBinding
import databinding.ViewSecondDestinationBinding
import seconddestination.SecondDestinationPresenter

/** The second destination's map with its pin, the pin's address, confirm and close. */
class SecondDestinationView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr), BaseViewWithBinding<SecondDestinationPresenter, ViewSecondDestinationBinding> {
    private var binding: ViewSecondDestinationBinding? = null
    private var presenter: SecondDestinationPresenter? = null

    /** The card that drags the sheet (SecondDestinationMotionLayout takes gestures that start on it). */
    val anchor: View? get() = binding?.viewSecondDestinationCard

    override fun bind(binding: ViewSecondDestinationBinding) {
        this.binding = binding
        // The listeners read presenter only when tapped, so setPresenter may come before or after
        // bind.
        binding.viewSecondDestinationConfirmButton.setOnClickListener { presenter?.onConfirmClicked() }
        binding.viewSecondDestinationCloseButton.setOnClickListener { presenter?.onCloseClicked() }
    }

    override fun unBind() {
        // Only the reference is dropped. The listeners set in bind stay on the views.
        binding = null
    }

    override fun setPresenter(presenter: SecondDestinationPresenter) {
        this.presenter = presenter
    }

    fun showAddress(address: String?) {
        // A null address shows as empty text, which replaces the previous address.
        binding?.viewSecondDestinationAddress?.text = address.orEmpty()
    }

    fun enableConfirm(enabled: Boolean) {
        // Confirm stays in whatever state it was last given here.
        binding?.viewSecondDestinationConfirmButton?.isEnabled = enabled
    }
}
