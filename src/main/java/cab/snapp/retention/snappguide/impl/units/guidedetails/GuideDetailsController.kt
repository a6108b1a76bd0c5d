/*
 * Controller for the guide-details unit. It names the view_guide_details layout, creates its
 * GuideDetailsRouter and GuideDetailsPresenter, gives the GuideDetailsInteractor class, and
 * inflates GuideDetailsBinding.
 */
package cab.snapp.retention.snappguide.impl.units.guidedetails

import guideresources.R
import android.view.LayoutInflater
import android.view.ViewGroup
import cab.tallano.arch.protocol.BaseControllerWithBinding
import cab.tallano.arch.protocol.BasePresenter
import cab.tallano.arch.protocol.BaseRouter
import guidebinding.GuideDetailsBinding
import guidedetailscore.GuideDetailsInteractor
import guidedetailscore.GuideDetailsPresenter
import guidedetailscore.GuideDetailsRouter
import androidx.viewbinding.ViewBinding

class GuideDetailsController : BaseControllerWithBinding() {

    /**
     * Marked final, so subclasses cannot swap the layout.
     */
    final override fun getLayout(): Int {
        return R.layout.view_guide_details
    }

    override fun buildRouter(): BaseRouter {
        return GuideDetailsRouter()
    }

    override fun getInteractorClass(): Class<GuideDetailsInteractor> {
        return GuideDetailsInteractor::class.java
    }

    override fun buildPresenter(): BasePresenter {
        return GuideDetailsPresenter()
    }

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        // The false flag inflates without attaching to the container, which leaves attachment to
        // the caller.
        return GuideDetailsBinding.inflate(inflater, container, false)
    }
}
