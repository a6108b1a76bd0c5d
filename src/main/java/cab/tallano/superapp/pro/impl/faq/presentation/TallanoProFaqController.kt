/*
 * Connects the FAQ screen to the FragmentController base. Each override supplies one piece: the
 * layout resource, the FaqInteractor class, a new FaqPresenter, a new FaqRouter, and a view
 * binding. onCreateView changes only the inflater before delegating.
 */
package cab.tallano.superapp.pro.impl.faq.presentation

import core.SnappProFragment
import databinding.SnappProViewFaqBinding
import faq.FaqInteractor
import faq.FaqPresenter
import faqrouting.FaqRouter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import cab.tallano.arch.protocol.BasePresenter
import cab.tallano.arch.protocol.BaseRouter
import cab.tallano.arch.protocol.FragmentController
import resources.R

class TallanoProFaqController : FragmentController(), SnappProFragment {
    final override fun getLayout(): Int {
        return R.layout.tallano_pro_view_faq
    }

    override fun getInteractorClass(): Class<FaqInteractor> {
        return FaqInteractor::class.java
    }

    /**
     * A fresh presenter is built on every call, and nothing is cached here.
     */
    override fun buildPresenter(): BasePresenter {
        return FaqPresenter()
    }

    override fun buildRouter(): BaseRouter {
        return FaqRouter()
    }

    /**
     * Inflates with attachToParent false, so the returned root is not added to viewGroup here.
     */
    override fun getBinding(layoutInflater: LayoutInflater, viewGroup: ViewGroup?): ViewBinding {
        return SnappProViewFaqBinding.inflate(layoutInflater, viewGroup, false)
    }

    /**
     * The inflater from getTallanoProInflater replaces the one passed in, and container and
     * savedInstanceState go through unchanged.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the view with the Tallano Pro specific inflater
        return super.onCreateView(getTallanoProInflater(activity, inflater), container, savedInstanceState)
    }
}
