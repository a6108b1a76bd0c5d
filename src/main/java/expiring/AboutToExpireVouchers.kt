/*
 * When its unit is created, the interactor fetches the promotion list. It merges the four voucher
 * groups, keeps the active vouchers whose remainedDate is at most ABOUT_TO_EXPIRE_SECONDS, orders
 * them soonest first and hands them to the presenter as list items. The presenter sends the view's
 * voucher taps and back presses to the interactor, which either copies a code to the clipboard or
 * navigates up through the router. The interactor's coroutine scope lives until onCleared cancels
 * it.
 */
package expiring

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import app.galdeto.network.BalyNetwork
import app.galdeto.network.model.NetworkResult
import cab.snapp.arch.protocol.BaseInteractor
import cab.snapp.arch.protocol.BaseRouter
import cab.snapp.retention.promotionCenter.impl.data.BalyNetworkPromotionCenterApiService
import cab.snapp.retention.promotionCenter.impl.data.BalyNetworkPromotionCenterApiServiceImp
import cab.snapp.retention.promotionCenter.impl.data.PromotionCenterApiService
import cab.tallano.core.data.model.responses.RegularVoucherDto
import cab.tallano.retention.promotionCenter.impl.units.aboutToExpireVouchers.AboutToExpireVouchersListView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import model.VoucherItem
import voucherlist.VoucherListPresenter

/**
 * Loads the passenger's active vouchers of all categories from the promotion center and keeps those
 * that expire within [ABOUT_TO_EXPIRE_SECONDS], soonest first; a tapped voucher's code goes to the
 * clipboard.
 */
class AboutToExpireVouchersInteractor : BaseInteractor<AboutToExpireVouchersRouter, AboutToExpireVouchersPresenter>() {
    /**
     * Because it is a public var, it can be replaced before onUnitCreated runs, and the fetch uses
     * whichever service is set at that moment.
     */
    var promotionCenterApi: PromotionCenterApiService =
        BalyNetworkPromotionCenterApiServiceImp(BalyNetwork.create(BalyNetworkPromotionCenterApiService::class.java))
    /**
     * The Main dispatcher keeps the presenter calls after the network call on the main thread, and
     * the SupervisorJob stops one failed child from cancelling the scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    override fun onUnitCreated() {
        super.onUnitCreated()
        scope.launch {
            // A result that is not a success ends the coroutine without calling the presenter, so
            // the view keeps whatever it showed before.
            val result = promotionCenterApi.promotionsList(0) as? NetworkResult.Success ?: return@launch
            val response = result.value
            // A voucher with remainedDate 200000 is kept because it is no more than 259200, one
            // with 300000 is dropped, and one with a null remainedDate is always dropped; sorting
            // puts 200000 ahead of 250000.
            val expiring = (response.regularVouchers + response.compoundVouchers + response.discountVouchers + response.rewardVoucher)
                .filter { it.isActive && it.remainedDate != null && it.remainedDate!! <= ABOUT_TO_EXPIRE_SECONDS }
                .sortedBy { it.remainedDate }
                .map {
                    // A missing id becomes 0. The title is ventureTitle, then title, then an empty
                    // string. Only regular vouchers supply a body, and the others reuse their
                    // title.
                    VoucherItem(it.id ?: 0, it.ventureTitle ?: it.title.orEmpty(), (it as? RegularVoucherDto)?.body ?: it.title.orEmpty(),
                        it.promotionCode, it.remainedDate)
                }
            presenter?.onVouchersReady(expiring)
        }
    }

    fun copyCode(item: VoucherItem) {
        // With no code, nothing is copied and no snackbar is shown.
        val code = item.code ?: return
        // With no activity or clipboard service, the copy is skipped without any message.
        val clipboard = activity?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
        // The code is used as both the clip's label and its text.
        clipboard.setPrimaryClip(ClipData.newPlainText(code, code))
        presenter?.onCodeCopied()
    }

    fun navigateBack() {
        router?.navigateUp()
    }

    override fun onCleared() {
        scope.cancel()
        super.onCleared()
    }

    companion object {
        /**
         * 3 × 24 × 60 × 60 = 259,200 seconds, typed as a Long.
         */
        const val ABOUT_TO_EXPIRE_SECONDS = 3 * 24 * 60 * 60L
    }
}

class AboutToExpireVouchersPresenter : VoucherListPresenter() {
    /**
     * The safe cast yields null for any other view type, which makes the list calls no-ops.
     */
    private val listView get() = view as? AboutToExpireVouchersListView
    private val unit get() = interactor as? AboutToExpireVouchersInteractor

    fun onVouchersReady(items: List<VoucherItem>) {
        listView?.showVouchersList(items)
    }

    fun onCodeCopied() {
        listView?.showSuccessfulCopySnackBar()
    }

    /**
     * Any voucher tap copies that voucher's code, and the snackbar follows only if the copy
     * succeeds.
     */
    override fun onVoucherClicked(item: VoucherItem) {
        unit?.copyCode(item)
    }

    fun onBackPressed() {
        unit?.navigateBack()
    }
}

class AboutToExpireVouchersRouter : BaseRouter<AboutToExpireVouchersInteractor>()
