/*
 * Shows the voucher list screen and hands user actions to the presenter. bind stores the binding,
 * creates the list adapter once with callbacks that delegate to the presenter, and sets up the
 * toolbar's back navigation, so setPresenter must run before any of those callbacks fire. The
 * presenter then drives the screen by appending vouchers, switching the loading and empty states,
 * and showing error or copy snackbars. Between unBind and the next bind, every method that reads
 * the binding throws.
 */
package cab.tallano.retention.voucherplatform.impl.units.voucherplatform

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager

import cab.tallano.arch.protocol.BaseViewWithBinding
import cab.tallano.core.data.model.Voucher

import com.google.android.material.snackbar.Snackbar
import databinding.VoucherPlatformBinding

import extensions.getString
import extensions.gone
import extensions.visible

import app.galdeto.passenger.R

import snackbar.SnappSnackbar

import theme.ThemeUtils

class VoucherPlatformView : ConstraintLayout, BaseViewWithBinding<VoucherPlatformPresenter, VoucherPlatformBinding> {
    private var _binding: VoucherPlatformBinding? = null
    /**
     * Throws a NullPointerException whenever no binding is held, that is, before bind or after
     * unBind.
     */
    private val binding: VoucherPlatformBinding
        get() = _binding!!

    lateinit var voucherAdapter: VoucherListAdapter

    lateinit var voucherPlatformPresenter: VoucherPlatformPresenter
    override fun bind(binding: VoucherPlatformBinding) {
        _binding = binding
        // The adapter outlives unBind, so a later bind reattaches it together with the vouchers
        // already added.
        if (!::voucherAdapter.isInitialized) {
            voucherAdapter = VoucherListAdapter(
                items = arrayListOf(),
                onButtonClicked = this::actionButtonClicked,
                getActionButtonType = this::getActionButtonType,
                onNewBadgeComeOnScreen = this::onNewBadgeComesOnScreen
            )
        }
        this.binding.voucherRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        this.binding.voucherRecyclerView.adapter = voucherAdapter

        binding.toolbar.setNavigationOnClickListener {
            voucherPlatformPresenter.onNavigationPip()
        }

        // navigationIconButton may be null, in which case no description is set.
        binding.toolbar.navigationIconButton?.contentDescription = context.getString(R.string.description_action_prev_page)
    }

    private fun actionButtonClicked(voucher: Voucher) {
        voucherPlatformPresenter.actionButtonClicked(voucher)
    }

    private fun onNewBadgeComesOnScreen() {
        voucherPlatformPresenter.onNewBadgeComeOnScreen()
    }

    fun getActionButtonType(voucher: Voucher): ActionButtonType = voucherPlatformPresenter.getActionButtonType(voucher)

    override fun setPresenter(presenter: VoucherPlatformPresenter) {
        voucherPlatformPresenter = presenter
    }

    override fun unBind() {
        _binding = null
    }

    /**
     * Appends rather than replaces, and needs bind to have created the adapter first.
     */
    fun addListItems(voucherList: List<Voucher>) {
        voucherAdapter.addItems(voucherList)
    }

    fun showLoading() {
        binding.voucherPlatformRootViewLoading.visible()
    }

    fun hideLoading() {
        binding.voucherPlatformRootViewLoading.gone()
    }

    /**
     * The empty state and the list are never shown together: each of these two methods hides
     * whichever one it does not show.
     */
    fun showEmptyList() {
        binding.voucherEmptyViewGroup.visible()
        binding.voucherRecyclerView.gone()
    }

    fun hideEmptyList() {
        binding.voucherEmptyViewGroup.gone()
        binding.voucherRecyclerView.visible()
    }

    /**
     * errorMessage is a string resource id; the snackbar sits at the bottom for 8000 ms unless it
     * is dismissed through its okay action.
     */
    fun showRequestError(errorMessage: Int) {
        SnappSnackbar.make(
            view = this,
            text = getString(errorMessage, ""),
            duration = 8000
        ).setGravity(Gravity.BOTTOM)
            .setType(SnappSnackbar.TYPE_ERROR)
            .setPrimaryAction(R.string.okay) { it.dismiss() }
            .show()
    }

    fun showSuccessfulCopySnackBar() {
        val toastBuilder = SnappSnackbar.make(
            view = this,
            text = getString(R.string.copy_message, ""),
            duration = Snackbar.LENGTH_LONG
        ).setGravity(Gravity.TOP)
            .setType(SnappSnackbar.TYPE_NORMAL)
        // The icon tint is set only when the theme resolves colorOnSurface to a resource id;
        // otherwise show runs without a tint.
        context?.let {
            ThemeUtils.resolve(it, R.attr.colorOnSurface)?.resourceId?.let { it1 ->
                toastBuilder.setIconTintColor(it1)
            }
        }
        toastBuilder.show()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)
}
