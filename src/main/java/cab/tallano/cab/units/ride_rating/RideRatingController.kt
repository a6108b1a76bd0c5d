/*
 * Provides BaseControllerWithBinding with everything for the ride rating screen: the layout,
 * ViewRideRatingBinding, new RideRatingPresenter and RideRatingRouter instances, and the
 * interactor class.
 */
package cab.tallano.cab.units.ride_rating

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import cab.tallano.arch.protocol.BaseControllerWithBinding
import cab.tallano.arch.protocol.BasePresenter
import cab.tallano.arch.protocol.BaseRouter
import databinding.ViewRideRatingBinding
import resources.R
import riderating.RideRatingInteractor
import riderating.RideRatingPresenter
import riderating.RideRatingRouter

class RideRatingController : BaseControllerWithBinding() {

  /**
   * Marked final so subclasses keep this layout.
   */
  final override fun getLayout(): Int {
    return R.layout.view_ride_rating
  }

  override fun buildPresenter(): BasePresenter {
    return RideRatingPresenter()
  }

  override fun buildRouter(): BaseRouter {
    return RideRatingRouter()
  }

  override fun getInteractorClass(): Class<RideRatingInteractor> {
    return RideRatingInteractor::class.java
  }

  override fun getBinding(inflater: LayoutInflater, viewGroup: ViewGroup?): ViewBinding {
    // Inflated without attaching to viewGroup, which only provides layout params.
    return ViewRideRatingBinding.inflate(inflater, viewGroup, false)
  }
}
