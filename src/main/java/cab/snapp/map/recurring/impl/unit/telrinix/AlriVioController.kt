/*
 * Declares the favorite addresses unit to the base controller: the layout to use, the interactor
 * class it creates, and a new router and presenter on each build call. It also supplies the view
 * binding, inflated from the inflater and container it is given.
 */
package cab.snapp.map.recurring.impl.unit.telrinix

import android.view.LayoutInflater
import android.view.ViewGroup
import app.galdeto.passenger.R
import cab.snapp.arch.protocol.BaseControllerWithBinding
import favorite.address.handlers.AlriVioInteractor
import favorite.address.handlers.AlriVioPresenter
import favorite.address.handlers.AlriVioRouter
import databinding.AlriVioBinding

/** The favorite addresses unit: its interactor class, router, presenter and bound layout. */
class AlriVioController : BaseControllerWithBinding<AlriVioInteractor, AlriVioRouter, AlriVioPresenter, AlriVioBinding>() {
    override fun getLayout(): Int = R.layout.alri_vio

    override fun getInteractorClass(): Class<AlriVioInteractor> = AlriVioInteractor::class.java

    override fun buildRouter(): AlriVioRouter = AlriVioRouter()

    override fun buildPresenter(): AlriVioPresenter = AlriVioPresenter()

    /**
     * Passing false keeps the view out of container here; the container supplies only the layout
     * params.
     */
    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): AlriVioBinding =
        AlriVioBinding.inflate(inflater, container, false)
}
