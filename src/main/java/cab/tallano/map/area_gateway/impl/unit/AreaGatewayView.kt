/*
 * Shows the area gateway UI: an input bar holding the address and icons, a gates view, and a
 * confirm button on a card background. The controller passes in a binding through bind and a
 * presenter through setPresenter. Taps on the input are forwarded to the presenter, while confirm
 * clicks are exposed as an Observable. Between unBind and the next bind, every member that uses
 * the binding throws.
 */
package cab.tallano.map.area_gateway.impl.unit

import io.reactivex.Observable
import kotlin.Unit
import com.jakewharton.rxbinding3.view.clicks
import res.R
import databinding.AreaGatewayBinding
import areagateway.AreaGatewayPresenter
import uikit.applyCardBackground
import uikit.getColorFromAttribute
import uikit.getDimenFromAttribute
import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import cab.tallano.arch.protocol.BaseViewWithBinding
import cab.tallano.map.area_gateway.impl.view.GatesView

class AreaGatewayView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : ConstraintLayout(context, attrs, defStyleAttr), BaseViewWithBinding<AreaGatewayPresenter, AreaGatewayBinding> {
    private var binding: AreaGatewayBinding? = null
    private var presenter: AreaGatewayPresenter? = null
    val areaGatewayView: GatesView
        get() = binding!!.areaGatewayView

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : this(context, attrs, 0) {
    }

    /**
     * Each read builds a new Observable on the button, and rxbinding installs the button's click
     * listener per subscription, so only the latest subscriber receives clicks.
     */
    val confirmButtonClicks: Observable<Unit>
        get() = binding!!.viewAreaGatewayConfirmButton.clicks()

    fun setButtonText(confirmationTextId: Int) {
        // A value of -1 means no text was given, so the button keeps its current text.
        if (confirmationTextId != -1) {
            binding!!.viewAreaGatewayConfirmButton.setText(confirmationTextId)
        }
    }

    fun setSearchIcon(searchIconId: Int) {
        if (searchIconId != -1) {
            // The given icon goes at the start edge and the search icon at the end, with nothing
            // at the top or bottom.
            binding!!.viewAreaGatewayInputBar.editText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                searchIconId, 0, R.drawable.uikit_ic_search, 0
            )
        }
    }

    fun showFormattedAddress(address: String) {
        binding!!.viewAreaGatewayInputBar.editText.setText(address)
    }

    public override fun unBind() {
        binding = null
    }

    public override fun bind(binding: AreaGatewayBinding) {
        this.binding = binding
        binding.viewAreaGatewayInputBar.editText
            .setOnClickListener { presenter?.onInputClicked() }
        val surfaceColor =
            context.getColorFromAttribute(R.attr.colorSurface)
        val elevationLarge =
            context.getDimenFromAttribute(R.attr.elevationLarge)
        binding.viewAreaGatewayConfirmButtonContainer.applyCardBackground(
            0f,
            surfaceColor,
            elevationLarge
        )
    }

    public override fun setPresenter(presenter: AreaGatewayPresenter) {
        this.presenter = presenter
    }
}
