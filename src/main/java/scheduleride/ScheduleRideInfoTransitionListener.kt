package scheduleride

import androidx.constraintlayout.motion.widget.MotionLayout
import cab.snapp.cab.units.footer.schedule_ride_info.ScheduleRideInfoView

/**
 * Follows the scheduled ride's sheet: expanded at the end of its transition, collapsed at the
 * start; once expanded, its scrollable part is as tall as the cells it holds.
 */
class ScheduleRideInfoTransitionListener(private val view: ScheduleRideInfoView) : MotionLayout.TransitionListener {
    override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int) {}

    override fun onTransitionChange(motionLayout: MotionLayout?, startId: Int, endId: Int, progress: Float) {}

    override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
        view.isExpanded = currentId == motionLayout?.endState
        if (view.isExpanded) view.setScrollViewHeight(view.calculateScrollViewHeight())
    }

    override fun onTransitionTrigger(motionLayout: MotionLayout?, triggerId: Int, positive: Boolean, progress: Float) {}
}

/** The scheduled ride page's presenter, under the name its view imports. */
typealias ScheduleRideInfoPresenter = schedulerideinfounit.ScheduleRideInfoPresenter
