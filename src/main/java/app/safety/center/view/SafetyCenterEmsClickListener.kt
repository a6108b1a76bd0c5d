package app.safety.center.view

import android.app.Activity
import android.view.View
import cab.tallano.passenger.units.safety_center.SafetyCenterView

/**
 * Forwards a click on the emergency (EMS) call section to the view's presenter.
 */
class SafetyCenterEmsClickListener(private val view: SafetyCenterView) : View.OnClickListener {
    /**
     * Requires the view's context to be an Activity, because the cast throws otherwise.
     */
    override fun onClick(view: View?) {
        this.view.presenter?.onCallEmsClick(this.view.context as Activity)
    }
}
