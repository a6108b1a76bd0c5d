package cab.tallano.superapp.pro.impl.home.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import cab.tallano.arch.protocol.BasePresenter
import cab.tallano.arch.protocol.BaseRouter
import cab.tallano.arch.protocol.FragmentController
import homerouter.SnappProHomeRouter
import probase.TallanoProFragment
import probinding.TallanoProHomeBinding
import prohome.TallanoProHomeInteractor
import prohome.TallanoProHomePresenter
import resources.R

class TallanoProHomeController : FragmentController(), TallanoProFragment {

    override fun buildPresenter(): BasePresenter = TallanoProHomePresenter()

    override fun buildRouter(): BaseRouter = SnappProHomeRouter<TallanoProHomeInteractor>()

    /**
     * Final, so subclasses cannot swap the layout that this binding inflates.
     */
    final override fun getLayout(): Int = R.layout.tallano_pro_view_home

    override fun getBinding(layoutInflater: LayoutInflater, parent: ViewGroup?): ViewBinding =
        TallanoProHomeBinding.inflate(layoutInflater, parent, false)

    override fun getInteractorClass(): Class<TallanoProHomeInteractor> = TallanoProHomeInteractor::class.java

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The themed inflater has to reach the base class, because the layout and binding it
        // inflates must pick up the Tallano Pro theme. Passing the plain inflater would drop that
        // theme.
        val themedInflater = getTallanoProInflater(activity, inflater)
        return super.onCreateView(themedInflater, container, savedInstanceState)
    }
}
