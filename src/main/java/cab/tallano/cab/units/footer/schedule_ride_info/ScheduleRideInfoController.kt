/*
 * Supplies the schedule-ride-info footer unit's parts to the shared controller base. It returns
 * new ScheduleRideInfoPresenter and ScheduleRideInfoRouter instances and inflates
 * ScheduleRideInfoBinding without attaching it to the container. It names
 * ScheduleRideInfoInteractor as the interactor class and fixes the layout id as final.
 */
package cab.tallano.cab.units.footer.schedule_ride_info

import resources.R
import schedulerideinfounit.ScheduleRideInfoInteractor
import schedulerideinfounit.ScheduleRideInfoPresenter
import schedulerideinfounit.ScheduleRideInfoRouter
import databinding.ScheduleRideInfoBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import cab.tallano.arch.protocol.BaseControllerWithBinding
import cab.tallano.arch.protocol.BasePresenter
import cab.tallano.arch.protocol.BaseRouter
import androidx.viewbinding.ViewBinding

class ScheduleRideInfoController : BaseControllerWithBinding() {
    override fun buildPresenter(): BasePresenter {
        return ScheduleRideInfoPresenter()
    }

    override fun buildRouter(): BaseRouter {
        return ScheduleRideInfoRouter()
    }

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return ScheduleRideInfoBinding.inflate(inflater, container, false)
    }

    override fun getInteractorClass(): Class<out ScheduleRideInfoInteractor> {
        return ScheduleRideInfoInteractor::class.java
    }

    final override fun getLayout(): Int {
        return R.layout.view_schedule_ride_info
    }

    /**
     * Every back press reports true, so this unit gives the same answer whatever its state.
     */
    override fun handleBack(): Boolean {
        return true
    }
}
