package cab.snapp.snappuikit.utils.recyclerview

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/** A linear layout manager without predictive item animations (lists whose footers come and go). */
class NoPredictiveLinearLayoutManager(context: Context, orientation: Int, reverseLayout: Boolean) :
    LinearLayoutManager(context, orientation, reverseLayout) {
    override fun supportsPredictiveItemAnimations() = false
}
