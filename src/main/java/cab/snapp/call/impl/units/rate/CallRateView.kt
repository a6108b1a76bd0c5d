/*
 * Collects a star rating for a call and reports it to the presenter. The star bar's listener
 * stores the chosen value and enables the rate button. Pressing that button marks the screen as
 * rated and sends the value as a Double. If the view is unbound without that press, it reports
 * noRate(false) instead.
 */
package cab.snapp.call.impl.units.rate

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import cab.snapp.arch.protocol.BaseViewWithBinding
import cab.snapp.snappuikit.rating.star_rating_bar.StarRatingBar
import databinding.CallRateBinding
import callrate.CallRatePresenter

class CallRateView @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr),
    BaseViewWithBinding<CallRatePresenter, CallRateBinding>, StarRatingBar.OnRatingChangeListener {

    private var binding: CallRateBinding? = null
    private var presenter: CallRatePresenter? = null
    /**
     * Holds the last value from the star bar; picking 4 stars makes the button send rate(4.0).
     */
    private var rating: Int = 0
    private var rated: Boolean = false

    override fun unBind() {
        binding = null
        // Reports a skip only when the rate button was never pressed, so leaving after rating
        // sends no second report.
        if (!rated) presenter?.noRate(false)
    }

    override fun bind(binding: CallRateBinding?) {
        this.binding = binding
        binding?.starBar?.setOnRatingChangeListener(this)
        getBinding().rateButton.setOnClickListener {
            rated = true
            presenter?.rate(rating.toDouble())
        }
        getBinding().toolbar.setEndIconClickListener { presenter?.onCloseClicked() }
    }

    override fun setPresenter(presenter: CallRatePresenter?) {
        this.presenter = presenter
    }

    private fun getBinding(): CallRateBinding {
        return binding!!
    }

    override fun onRatingChange(ratingBar: StarRatingBar, rating: Int) {
        this.rating = rating
        getBinding().rateButton.isEnabled = true
    }
}
