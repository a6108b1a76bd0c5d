package listeners

import androidx.paging.CombinedLoadStates
import cab.snapp.support.impl.units.support_ride_list.SupportRideListView

/** Hands the ride list's load states to its view. */
class LoadStateListener(private val view: SupportRideListView, private val action: Int) : (CombinedLoadStates) -> Unit {
    override fun invoke(states: CombinedLoadStates) = view.onLoadStateChanged(states)
}
