/*
 * The support screen's active tickets tab, built from the shared tickets page router and this
 * tab's interactor and presenter. The binding inflates the active tickets view without attaching
 * it, so the base controller can attach it.
 */
package activetickets

import android.view.LayoutInflater
import android.view.ViewGroup
import cab.snapp.arch.protocol.BaseControllerWithBinding
import support.TicketsPageInteractor
import support.TicketsPageRouter
import supportbinding.SupportActiveTicketsBinding
import resources.R

/** The support screen's tab of tickets still waiting for their answer. */
class ActiveTicketsFragment : BaseControllerWithBinding<ActiveTicketsInteractor, TicketsPageRouter, SupportActiveTicketsPresenter, SupportActiveTicketsBinding>() {
    override fun getLayout() = R.layout.view_support_active_tickets
    override fun getInteractorClass() = ActiveTicketsInteractor::class.java
    override fun buildPresenter() = SupportActiveTicketsPresenter()
    override fun buildRouter() = TicketsPageRouter()
    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?) = SupportActiveTicketsBinding.inflate(inflater, container, false)
}

/**
 * Reuses the shared tickets page interactor, passing true to its constructor and typing it to this
 * tab's presenter.
 */
class ActiveTicketsInteractor : TicketsPageInteractor<SupportActiveTicketsPresenter>(true)
