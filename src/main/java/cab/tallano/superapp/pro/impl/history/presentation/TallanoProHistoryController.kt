/*
 * Connects the history screen to the FragmentController base. Overrides supply the layout
 * resource, the HistoryInteractor class, a new HistoryPresenter, a new HistoryRouter, and a
 * detached view binding. onCreateView only swaps the inflater before delegating, the same pattern
 * the FAQ controller follows.
 */
package cab.tallano.superapp.pro.impl.history.presentation

import core.SnappProFragment
import databinding.SnappProViewHistoryBinding
import history.HistoryInteractor
import history.HistoryPresenter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import cab.tallano.arch.protocol.BasePresenter
import cab.tallano.arch.protocol.BaseRouter
import cab.tallano.arch.protocol.FragmentController
import historyrouting.HistoryRouter
import resources.R

class TallanoProHistoryController : FragmentController(), SnappProFragment {
    final override fun getLayout(): Int {
        return R.layout.tallano_pro_view_history
    }

    override fun getInteractorClass(): Class<HistoryInteractor> {
        return HistoryInteractor::class.java
    }

    /**
     * A new presenter is returned on each call, and none is kept in this class.
     */
    override fun buildPresenter(): BasePresenter {
        return HistoryPresenter()
    }

    override fun buildRouter(): BaseRouter {
        return HistoryRouter()
    }

    /**
     * attachToParent is false, so the root view is returned without being added to viewGroup.
     */
    override fun getBinding(layoutInflater: LayoutInflater, viewGroup: ViewGroup?): ViewBinding {
        return SnappProViewHistoryBinding.inflate(layoutInflater, viewGroup, false)
    }

    /**
     * getTallanoProInflater(activity, inflater) takes the place of the given inflater, and the
     * other arguments pass through unchanged.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the view with the Tallano Pro specific inflater
        return super.onCreateView(getTallanoProInflater(activity, inflater), container, savedInstanceState)
    }
}
