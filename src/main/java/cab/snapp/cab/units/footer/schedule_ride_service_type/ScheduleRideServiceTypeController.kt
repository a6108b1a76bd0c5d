/*
 * Supplies this schedule-ride service-type unit's parts to the shared controller base. It inflates
 * the view binding and names the layout. It builds a new presenter and router on each call, and
 * gives the interactor only as a class object.
 */
package cab.snapp.cab.units.footer.schedule_ride_service_type

import scheduleride.ScheduleRideServiceTypeInteractor
import scheduleride.ScheduleRideServiceTypePresenter
import scheduleride.ScheduleRideServiceTypeRouter
import databinding.ScheduleRideServiceTypeBinding
import resources.R

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import cab.snapp.arch.protocol.BaseControllerWithBinding

class ScheduleRideServiceTypeController :
    BaseControllerWithBinding<
        ScheduleRideServiceTypeInteractor,
        ScheduleRideServiceTypeRouter,
        ScheduleRideServiceTypePresenter,
        ScheduleRideServiceTypeBinding
    >() {
    // Inflates with attachToRoot set to false, so the parent group only supplies layout params and
    // the view is not added to it here.
    override fun getBinding(inflater: LayoutInflater, group: ViewGroup?): ViewBinding =
        ScheduleRideServiceTypeBinding.inflate(inflater, group, false)

    final override fun getLayout(): Int = R.layout.view_schedule_ride_service_type

    override fun buildPresenter(): ScheduleRideServiceTypePresenter = ScheduleRideServiceTypePresenter()

    override fun buildRouter(): ScheduleRideServiceTypeRouter = ScheduleRideServiceTypeRouter()

    override fun getInteractorClass(): Class<ScheduleRideServiceTypeInteractor> = ScheduleRideServiceTypeInteractor::class.java

    // Returns true on every call, without checking any state of the screen.
    override fun handleBack(): Boolean = true
}
