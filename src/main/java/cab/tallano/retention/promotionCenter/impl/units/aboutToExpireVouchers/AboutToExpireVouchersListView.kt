/*
 * A layout view that hands almost all voucher list behaviour to a VoucherScrollListener helper
 * built over its recycler view. On top of that it adds back navigation and a scroll tracker. bind
 * must run before any delegating method, because it creates the lateinit helper. The screen
 * presenter is stored here and passed on to the helper as a VoucherListPresenter, and bind passes
 * it on again to each new helper.
 */
package cab.tallano.retention.promotionCenter.impl.units.aboutToExpireVouchers

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import cab.tallano.arch.protocol.BaseViewWithBinding
import databinding.ViewAboutToExpireVouchersListBinding
import expiring.AboutToExpireVouchersPresenter
import model.VoucherItem
import tracking.PromotionsScrollTracker
import voucherlist.DefaultVoucherListView
import voucherlist.VoucherListPresenter
import voucherlist.VoucherScrollListener

internal class AboutToExpireVouchersListView : ConstraintLayout,
    BaseViewWithBinding<AboutToExpireVouchersPresenter, ViewAboutToExpireVouchersListBinding>, DefaultVoucherListView {
    /**
     * Built in bind because createRecyclerHelper reads nonNullBinding. Each bind builds a new
     * helper for the recycler view of the current binding.
     */
    private lateinit var defaultVoucherListView: DefaultVoucherListView

    /**
     * Stays null until setPresenter runs; it is kept so bind and the back button can reach it.
     */
    private var presenter: AboutToExpireVouchersPresenter? = null

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    private var binding: ViewAboutToExpireVouchersListBinding? = null
    /**
     * Throws NullPointerException if read before bind or after unBind.
     */
    private val nonNullBinding
        get() = binding!!

    override fun bind(binding: ViewAboutToExpireVouchersListBinding) {
        this.binding = binding
        defaultVoucherListView = createRecyclerHelper(this)

        initVouchersRecyclerView()
        // Each bind replaces the helper, so a presenter set earlier has to be given to the new
        // one.
        presenter?.let { defaultVoucherListView.setPresenter(it as VoucherListPresenter) }

        // The lambda reads presenter when clicked, so a presenter set after bind is still used.
        nonNullBinding.topAppBar.setNavigationOnClickListener {
            presenter?.onBackPressed()
        }
    }

    override fun unBind() {
        // Only the binding is cleared; the helper and the presenter stay set.
        binding = null
    }

    override fun setPresenter(presenter: VoucherListPresenter) {
        // Forwards to the helper without storing the presenter, so it must be called after the
        // first bind.
        defaultVoucherListView.setPresenter(presenter)
    }

    override fun setPresenter(presenter: AboutToExpireVouchersPresenter) {
        this.presenter = presenter
        // Hands the presenter on to the shared voucher list overload
        setPresenter(presenter as VoucherListPresenter)
    }

    override fun initVouchersRecyclerView() {
        defaultVoucherListView.initVouchersRecyclerView()

        // Each bind adds a tracker to that binding's recycler view, and the tracker's callback
        // refreshes page content through the helper.
        nonNullBinding.voucherCenterRecyclerViewVouchers.addOnScrollListener(
            PromotionsScrollTracker { defaultVoucherListView.updatePageContent() }
        )
    }

    override fun setSelectedCategory(catId: Long) {
        defaultVoucherListView.setSelectedCategory(catId)
    }

    override fun showSuccessfulCopySnackBar() {
        defaultVoucherListView.showSuccessfulCopySnackBar()
    }

    override fun animateVentureRedirectView(position: Int) {
        defaultVoucherListView.animateVentureRedirectView(position)
    }

    override fun showVouchersList(items: List<VoucherItem>) {
        defaultVoucherListView.showVouchersList(items)
    }

    override fun maxReachedVoucher(): Int {
        return defaultVoucherListView.maxReachedVoucher()
    }

    override fun resetMaxReachedVouchers() {
        defaultVoucherListView.resetMaxReachedVouchers()
    }

    override fun updatePageContent() {
        defaultVoucherListView.updatePageContent()
    }

    override fun removeAllVouchersItems() {
        defaultVoucherListView.removeAllVouchersItems()
    }

    /**
     * Passes this view as listView, and reads nonNullBinding, so binding must be set before this
     * runs.
     */
    private fun createRecyclerHelper(defaultVoucherListView: DefaultVoucherListView): VoucherScrollListener = VoucherScrollListener(
        listView = defaultVoucherListView,
        voucherCenterRecyclerViewVouchers = nonNullBinding.voucherCenterRecyclerViewVouchers
    )
}
