/*
 * Runs the voucher list screen. On creation the interactor fetches the number of new vouchers,
 * then requests pages from page 1 and passes each non-empty page through the presenter to the
 * view's adapter. An empty page ends loading, and a failed page shows an error. The adapter marks
 * the first newCount rows as new and reports each one once, which lowers unseenCount. A voucher's
 * button copies its code only when getActionButtonType returns COPY.
 */
package cab.tallano.retention.voucherplatform.impl.units.voucherplatform

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import app.galdeto.network.BalyNetwork
import app.galdeto.network.model.NetworkResult
import app.galdeto.passenger.R
import cab.snapp.arch.protocol.BaseInteractor
import cab.snapp.arch.protocol.BasePresenter
import cab.snapp.arch.protocol.BaseRouter
import cab.tallano.core.data.model.RewardVoucher
import cab.tallano.core.data.model.Voucher
import cab.tallano.retention.voucherplatform.impl.data.BalyNetworkVoucherPlatformApiService
import cab.tallano.retention.voucherplatform.impl.data.BalyNetworkVoucherPlatformApiServiceImp
import cab.tallano.retention.voucherplatform.impl.data.VoucherPlatformApiService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import snackbar.SnappSnackbar

/** What a voucher's button does: copy its code, or nothing yet (a reward not reached, no code). */
enum class ActionButtonType { COPY, DISABLED }

/**
 * Loads the passenger's vouchers page by page (until a page comes back empty) and how many of them
 * are new; a voucher's code goes to the clipboard.
 */
class VoucherPlatformInteractor : BaseInteractor<VoucherPlatformRouter, VoucherPlatformPresenter>() {
    var api: VoucherPlatformApiService =
        BalyNetworkVoucherPlatformApiServiceImp(BalyNetwork.create(BalyNetworkVoucherPlatformApiService::class.java))
    /**
     * Work runs on the main thread. SupervisorJob keeps one failed child from cancelling the
     * scope, and onCleared cancels all of it.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /** New vouchers not shown yet. */
    var unseenCount = 0
        private set

    override fun onUnitCreated() {
        super.onUnitCreated()
        presenter?.onLoading()
        // The count and the paging run in order inside one coroutine. A count result that is not
        // Success is ignored, which leaves unseenCount at 0.
        scope.launch {
            (api.fetchVouchersCount() as? NetworkResult.Success)?.let { unseenCount = it.value.count }
            var page = 1
            var total = 0
            // This snapshot is taken once, so every page gets the same new count even while
            // onNewVoucherShown lowers unseenCount during loading.
            val newCount = unseenCount
            while (true) {
                when (val result = api.fetchVouchers(page)) {
                    is NetworkResult.Success -> {
                        val body = result.value
                        // Null lists count as empty. Plain vouchers come first, then compounds,
                        // then rewards.
                        val vouchers: List<Voucher> = body.vouchers.orEmpty() + body.compounds.orEmpty() + body.rewards.orEmpty()
                        // An empty page ends paging. For example, pages 1 and 2 holding 10 and 4
                        // vouchers, followed by an empty page 3, give a total of 14.
                        if (vouchers.isEmpty()) break
                        total += vouchers.size
                        presenter?.onVouchersPage(vouchers, newCount)
                        page++
                    }
                    is NetworkResult.Failure -> {
                        // onAllLoaded is not reached here, so pages already shown stay listed and
                        // no empty state is decided.
                        presenter?.onError()
                        return@launch
                    }
                }
            }
            presenter?.onAllLoaded(total)
        }
    }

    fun onNewVoucherShown() {
        // The count stops at zero, so extra reports cannot push it below zero.
        if (unseenCount > 0) unseenCount--
    }

    fun copyCode(voucher: Voucher) {
        val code = voucher.code ?: return
        // If there is no activity or clipboard service, the copy is dropped and no confirmation is
        // shown.
        val clipboard = activity?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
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
}

class VoucherPlatformPresenter : BasePresenter<VoucherPlatformView, VoucherPlatformInteractor>() {
    fun onLoading() {
        view?.showLoading()
    }

    fun onVouchersPage(vouchers: List<Voucher>, newCount: Int) {
        // newCount is set before the items are added, so rows bound for this page already use it.
        view?.voucherAdapter?.newCount = newCount
        view?.addListItems(vouchers)
    }

    fun onAllLoaded(total: Int) {
        view?.hideLoading()
        if (total == 0) view?.showEmptyList() else view?.hideEmptyList()
    }

    fun onError() {
        view?.hideLoading()
        view?.showRequestError(R.string.voucher_platform_error)
    }

    fun onCodeCopied() {
        view?.showSuccessfulCopySnackBar()
    }

    fun onNavigationPip() {
        interactor?.navigateBack()
    }

    fun actionButtonClicked(voucher: Voucher) {
        // The type is checked again here, so a click on a voucher without a usable code never
        // reaches copyCode.
        if (getActionButtonType(voucher) == ActionButtonType.COPY) interactor?.copyCode(voucher)
    }

    fun onNewBadgeComeOnScreen() {
        interactor?.onNewVoucherShown()
    }

    /**
     * The checks run in order: a null or empty code gives DISABLED first, then an unreached reward
     * does. A reached reward with code "A1" gives COPY.
     */
    fun getActionButtonType(voucher: Voucher): ActionButtonType = when {
        voucher.code.isNullOrEmpty() -> ActionButtonType.DISABLED
        voucher is RewardVoucher && !voucher.isReached -> ActionButtonType.DISABLED
        else -> ActionButtonType.COPY
    }
}

class VoucherPlatformRouter : BaseRouter<VoucherPlatformInteractor>()

/** The vouchers, each a text (title, content, code, "New" for the first [newCount]) and its button. */
class VoucherListAdapter(
    private val items: ArrayList<Voucher>,
    private val onButtonClicked: (Voucher) -> Unit,
    private val getActionButtonType: (Voucher) -> ActionButtonType,
    private val onNewBadgeComeOnScreen: () -> Unit,
) : RecyclerView.Adapter<VoucherListAdapter.Holder>() {
    /**
     * Rows at positions below this value are marked new. For example, 3 marks rows 0, 1 and 2.
     */
    var newCount = 0
    /**
     * Holds the positions already reported, so a new row that is scrolled back and bound again is
     * reported only once.
     */
    private val badgesShown = HashSet<Int>()

    class Holder(val root: LinearLayout, val text: TextView, val button: Button) : RecyclerView.ViewHolder(root)

    fun addItems(vouchers: List<Voucher>) {
        val start = items.size
        items.addAll(vouchers)
        // Only the appended range is announced. For example, 5 vouchers added to 10 are inserted
        // at positions 10 to 14.
        notifyItemRangeInserted(start, vouchers.size)
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val context = parent.context
        val text = TextView(context).apply { setTextColor(android.graphics.Color.BLACK) }
        val button = Button(context).apply { setText(R.string.voucher_platform_copy) }
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            addView(text)
            addView(button)
        }
        return Holder(root, text, button)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val voucher = items[position]
        val isNew = position < newCount
        // listOfNotNull drops missing parts, and the remaining parts are joined with line breaks.
        holder.text.text = listOfNotNull(
            if (isNew) holder.root.context.getString(R.string.voucher_platform_new) else null,
            voucher.title, voucher.content, voucher.code,
        ).joinToString("\n")
        val copy = getActionButtonType(voucher) == ActionButtonType.COPY
        holder.button.isEnabled = copy
        // The listener is replaced on every bind, so a recycled holder acts on the voucher it
        // currently shows.
        holder.button.setOnClickListener { onButtonClicked(voucher) }
        if (isNew && badgesShown.add(position)) onNewBadgeComeOnScreen()
    }
}

/** Tints the icons of the bar's message. */
fun SnappSnackbar.setIconTintColor(colorRes: Int): SnappSnackbar = apply {
    // Walks the whole view tree and tints the compound drawables of every TextView, including any
    // Button, since Button is a TextView.
    fun tint(v: View) {
        if (v is TextView) TextViewCompat.setCompoundDrawableTintList(v, ColorStateList.valueOf(v.context.getColor(colorRes)))
        if (v is ViewGroup) for (i in 0 until v.childCount) tint(v.getChildAt(i))
    }
    tint(view)
}
