/*
 * Wires the share-live-location unit into the base controller. It names the interactor class and
 * gives the layout. It builds a new router and presenter on each call, and inflates the binding
 * without attaching it to the parent. Unlike the chat controller, it does not override back
 * handling, so the base class decides that.
 */
package cab.snapp.chat.impl.inride.units.livelocation

import livelocationunit.ShareLiveLocationInteractor
import livelocationunit.ShareLiveLocationPresenter
import livelocationunit.ShareLiveLocationRouter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import cab.snapp.arch.protocol.BaseControllerWithBinding
import cab.snapp.arch.protocol.BasePresenter
import cab.snapp.arch.protocol.BaseRouter

import databinding.ShareLiveLocationBinding

import resources.R

internal class ShareLiveLocationController : BaseControllerWithBinding<ShareLiveLocationInteractor, ShareLiveLocationRouter, ShareLiveLocationPresenter, ShareLiveLocationBinding>() {

    override fun getInteractorClass(): Class<ShareLiveLocationInteractor> = ShareLiveLocationInteractor::class.java

    override fun getLayout() = R.layout.view_share_live_location

    override fun buildRouter(): BaseRouter<*> = ShareLiveLocationRouter()

    override fun buildPresenter(): BasePresenter<*, *> = ShareLiveLocationPresenter()

    override fun getBinding(inflater: LayoutInflater, parent: ViewGroup?): ViewBinding {
        return ShareLiveLocationBinding.inflate(inflater, parent, false)
    }
}
