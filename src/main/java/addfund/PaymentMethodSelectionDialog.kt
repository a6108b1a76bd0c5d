package addfund

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import cab.tallano.payment.api.data.model.paymentManagement.IpgProviderResponse
import com.google.android.material.bottomsheet.BottomSheetDialog

/** How a top-up provider is named in the list of providers. */
object PaymentMethodItemMappers {
    val Default: (IpgProviderResponse) -> CharSequence = { it.providerTitle }
}

/** The top-up providers, one row each; a tap picks one and closes the list. */
class PaymentMethodSelectionDialog(
    context: Context,
    providers: List<IpgProviderResponse>,
    mapper: (IpgProviderResponse) -> CharSequence,
    onSelected: (IpgProviderResponse) -> Unit,
) : BottomSheetDialog(context) {
    init {
        val padding = (16 * context.resources.displayMetrics.density).toInt()
        val list = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        providers.forEach { provider ->
            list.addView(TextView(context).apply {
                text = mapper(provider)
                setPadding(padding, padding, padding, padding)
                setOnClickListener {
                    onSelected(provider)
                    dismiss()
                }
            })
        }
        setContentView(list)
    }
}
