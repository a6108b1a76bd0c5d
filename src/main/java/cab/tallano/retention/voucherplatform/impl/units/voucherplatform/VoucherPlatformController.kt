/*
 * Wires the voucher screen together for the base controller: it names the interactor class, builds
 * a new presenter and router, and supplies the layout resource and a view binding.
 */
package cab.tallano.retention.voucherplatform.impl.units.voucherplatform

import android.view.LayoutInflater
import android.view.ViewGroup

import cab.tallano.arch.protocol.BaseControllerWithBinding

import databinding.VoucherPlatformBinding

import app.galdeto.passenger.R

class VoucherPlatformController : BaseControllerWithBinding() {

    override fun getInteractorClass(): Class<VoucherPlatformInteractor> = VoucherPlatformInteractor::class.java
    override fun buildPresenter(): VoucherPlatformPresenter = VoucherPlatformPresenter()
    override fun getLayout(): Int {
        return R.layout.view_voucher_platform
    }

    /**
     * Passing false means the inflated root is not attached to the container here, and the
     * container may be null.
     */
    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): VoucherPlatformBinding {
        return VoucherPlatformBinding.inflate(inflater, container, false)
    }

    override fun buildRouter(): VoucherPlatformRouter = VoucherPlatformRouter()
}
