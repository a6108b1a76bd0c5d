/*
 * Wires the support ride list into the base controller. It supplies the layout, the interactor
 * class, a new presenter and a router on the over-the-map navigation controller. onDismiss only
 * forwards to the base class.
 */
package cab.snapp.support.impl.units.support_ride_list

import cab.snapp.support.impl.R

import databinding.SupportRideListBinding

import supportridelist.SupportRideListInteractor
import supportridelist.SupportRideListPresenter
import supportridelist.SupportRideListRouter

import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.ViewGroup

import cab.snapp.arch.protocol.BaseControllerWithBinding

class SupportRideListController :
    BaseControllerWithBinding<SupportRideListPresenter, SupportRideListBinding, SupportRideListRouter, SupportRideListInteractor>() {

    override fun getLayout(): Int = R.layout.view_support_ride_list

    override fun getInteractorClass(): Class<SupportRideListInteractor> = SupportRideListInteractor::class.java

    override fun buildPresenter(): SupportRideListPresenter = SupportRideListPresenter()

    override fun buildRouter(): SupportRideListRouter = SupportRideListRouter(getOvertheMapNavigationController())

    override fun getBinding(inflater: LayoutInflater, viewGroup: ViewGroup?): SupportRideListBinding {
        // attachToRoot is false, so viewGroup only supplies layout params and the view is not
        // added to it here.
        return SupportRideListBinding.inflate(inflater, viewGroup, false)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }
}
