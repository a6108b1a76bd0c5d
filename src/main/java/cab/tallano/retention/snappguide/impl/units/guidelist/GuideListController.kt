/*
 * Plugs the guide list screen into BaseControllerWithBinding by returning its pieces: a
 * GuideListBinding, a new GuideListRouter and GuideListPresenter, the GuideListInteractor class
 * and the view_guide_list layout id.
 */
package cab.tallano.retention.snappguide.impl.units.guidelist

import androidx.viewbinding.ViewBinding
import guideresources.R
import android.view.LayoutInflater
import android.view.ViewGroup
import cab.tallano.arch.protocol.BaseControllerWithBinding
import cab.tallano.arch.protocol.BasePresenter
import cab.tallano.arch.protocol.BaseRouter
import guidebinding.GuideListBinding
import guidelistunit.GuideListInteractor
import guidelistunit.GuideListPresenter
import guidelistunit.GuideListRouter

internal class GuideListController : BaseControllerWithBinding() {
    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        // Passing false for attachToRoot inflates the binding without adding its root to
        // container, so whoever places the view does the attaching.
        return GuideListBinding.inflate(inflater, container, false)
    }

    override fun buildRouter(): BaseRouter {
        return GuideListRouter()
    }

    override fun buildPresenter(): BasePresenter {
        return GuideListPresenter()
    }

    override fun getInteractorClass(): Class<GuideListInteractor> {
        return GuideListInteractor::class.java
    }

    override fun getLayout(): Int {
        return R.layout.view_guide_list
    }
}
