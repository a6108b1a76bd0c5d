package cab.tallano.map.area_gateway.impl.view

import databinding.AreaGatewayGatesBinding
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * A view for displaying a list of gate items that a user can select from.
 */
class GatesView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * The list of gate items to be displayed in the view.
     * Setting it hands the list and the current [value] to the adapter.
     */
    var displayedValues: List<GateItem>? = null
        set(values) {
            field = values
            // Passes the current value, so assign value before displayedValues or the adapter gets
            // the old selection.
            adapter.setValues(values, value)
            if (field.isNullOrEmpty().not()) {
                // Posted so the relayout runs after the list takes the new items; null or empty
                // lists skip it.
                binding.viewAreaGatewayGatesList.post { requestLayout() }
            }
        }

    // The currently selected gate value.
    var value: Int = 0

    // Listener for value changes.
    var onValueChangedListener: ((Int) -> Unit)? = null

    // Inflated straight into this layout, so the gate list is a child of this view.
    private val binding = AreaGatewayGatesBinding.inflate(LayoutInflater.from(context), this, true)
    // Adapter for the RecyclerView to display the list of gates.
    private val adapter = GatesAdapter(GatesItemCallback(this, 9))

    init {
        binding.viewAreaGatewayGatesList.adapter = adapter
        binding.viewAreaGatewayGatesList.layoutManager = LinearLayoutManager(context)
    }
}
