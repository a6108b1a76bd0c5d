/*
 * Renders an order center screen: a category filter row, a paged order list with footers, shimmer
 * placeholders, an inflatable error page, an empty-state view and snackbars. The presenter drives
 * it, and `bind` must run before any other method that reads `binding`. Taps from the adapters,
 * toolbar, swipe refresh and buttons are passed to the presenter through null-safe calls, so they
 * are dropped while no presenter is set. The orders adapter owns the list contents and its
 * footers. This view mostly switches visibility and forwards calls.
 */
package cab.snapp.superapp.ordercenter.impl

import adapters.CategoriesAdapter
import app.galdeto.passenger.R
import adapters.OrdersAdapter
import cab.snapp.arch.protocol.BaseViewWithBinding
import cab.snapp.snappuikit.toolbar.SnappToolbar
import cab.snapp.snappuikit.utils.recyclerview.NoPredictiveLinearLayoutManager
import databinding.OrderCenterBinding
import extensions.getString
import extensions.gone
import extensions.invisible
import extensions.visible
import model.CategoryItem
import model.NoOrderData
import model.Order
import model.OrderItem
import ordercenter.NoOrderView
import ordercenter.OrderCenterPresenter
import ordercenter.OrderCenterViewContract
import ordercenter.OrdersScrollListener
import snackbar.SnappSnackbar
import theme.getColorFromAttribute
import theme.resolve
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

class OrderCenterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr),
    BaseViewWithBinding<OrderCenterPresenter, OrderCenterBinding>,
    OrderCenterViewContract {

    private var presenter: OrderCenterPresenter? = null
    private var orderCenterBinding: OrderCenterBinding? = null
    /**
     * The `!!` makes every method that reads `binding` throw a NullPointerException before `bind`
     * or after `unBind`.
     */
    private val binding get() = orderCenterBinding!!
    private val toolbar: SnappToolbar get() = binding.ordersMenuAppbar
    /**
     * Both adapters are created once per view instance and outlive `unBind`/`bind` cycles, so
     * their items are kept while the binding is swapped.
     */
    private val categoriesAdapter = CategoriesAdapter(::onNewFilterSelected)
    /**
     * The view itself receives the adapter callbacks through the `onOrderClick`,
     * `onOrderCtaClick`, `onLoadTryAgainClick` and `onBottomLifterClick` overrides below.
     */
    private val ordersAdapter = OrdersAdapter(this)
    private val noOrderView = NoOrderView(::onRedirectVentureClick)

    override fun setPresenter(presenter: OrderCenterPresenter?) {
        this.presenter = presenter
    }

    /**
     * Pull-to-refresh is enabled only here, once categories exist to filter by.
     */
    fun initCategoriesList(categories: List<CategoryItem>, selectedIndex: Int) {
        binding.rvFilter.visible()
        categoriesAdapter.addItems(categories)
        categoriesAdapter.setSelectedIndex(selectedIndex)
        enableSwipeRefreshLayout()
    }

    fun initOrdersList(orders: List<Order>) {
        binding.rvOrderCenter.visible()
        addToOrders(orders)
    }

    fun showLifter() {
        ordersAdapter.addLifterFooter()
    }

    fun liftUp() {
        binding.rvOrderCenter.smoothScrollToPosition(0)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
    }

    override fun unBind() {
        orderCenterBinding = null
    }

    /**
     * A null binding throws at the `!!` below rather than being ignored.
     */
    override fun bind(binding: OrderCenterBinding?) {
        orderCenterBinding = binding
        with(binding!!.rvFilter) {
            adapter = categoriesAdapter
            itemAnimator = null
        }

        with(this.binding.rvOrderCenter) {
            visible()
            itemAnimator = null
            layoutManager = NoPredictiveLinearLayoutManager(this@OrderCenterView.context, RecyclerView.VERTICAL, false)
            // `RecyclerView.Adapter.setHasStableIds` throws once the adapter has observers, so it
            // must run before the adapter is attached. On a later bind the flag is already true
            // and the call is skipped.
            if (!ordersAdapter.hasStableIds()) ordersAdapter.setHasStableIds(true)
            adapter = ordersAdapter
            // `this.layoutManager` is the manager assigned a few lines above, so this line must
            // stay after that assignment.
            addOnScrollListener(OrdersScrollListener(this@OrderCenterView, this.layoutManager))
        }
        toolbar.setNavigationOnClickListener {
            presenter?.onCloseClick()
        }

        binding.srlOrders.setOnRefreshListener {
            presenter?.onRefreshClick()
        }
        binding.srlOrders.setColorSchemeColors(
            getColorFromAttribute(context, R.attr.colorPrimary),
        )
    }

    /**
     * The filter placeholder is made invisible rather than gone, so it keeps its space while only
     * the order placeholders animate.
     */
    fun showOrdersShimmer() {
        binding.rvOrderCenter.gone()
        with(binding.orderCenterShimmer) {
            root.visible()
            orderCenterFilterShimmer.invisible()
            orderCenterOrdersShimmer.visible()
        }
    }

    fun hideOrdersShimmer() {
        with(binding.orderCenterShimmer) {
            root.gone()
            orderCenterFilterShimmer.gone()
            orderCenterOrdersShimmer.gone()
        }
    }

    /**
     * This is the full-screen loading state: both lists are hidden and the whole shimmer root is
     * shown.
     */
    fun showOrderCenterShimmer() {
        binding.rvOrderCenter.gone()
        binding.rvFilter.gone()
        binding.orderCenterShimmer.root.visible()
    }

    fun hideOrderCenterShimmer() {
        binding.orderCenterShimmer.root.gone()
    }

    override fun onOrderCtaClick(orderItem: OrderItem, index: Int) {
        presenter?.onTapOnCardCta(orderItem, index)
    }

    /**
     * The tap is reported before the presenter handles the open, and the receipt title string is
     * resolved here so the presenter gets it as text.
     */
    override fun onOrderClick(orderItem: OrderItem, index: Int) {
        presenter?.reportTapOnCard(orderItem, index)
        presenter?.onOrderCardItemClick(
            orderItem,
            index,
            getString(R.string.super_app_order_center_receipt_title)
        )
    }

    fun showInitErrorPage(hasFailedFilterRequest: Boolean) {
        // Reuse the error page if the stub has already been inflated
        val cvgErrorPage = binding.root.findViewById<View>(R.id.cvg_error_page) ?: binding.stubErrorPage.inflate()
        cvgErrorPage.visible()
        // Each call sets a new listener that captures the latest flag. If true, `getInfo` reloads
        // everything, including filters. If false, only the orders are reloaded.
        findViewById<View>(R.id.btn_try_again).setOnClickListener {
            if (hasFailedFilterRequest) {
                presenter?.getInfo()
            } else {
                presenter?.loadOrders()
            }
        }
    }

    fun hideInitErrorPage() {
        binding.stubErrorPage.gone()
    }

    fun setReorderVisibility(visible: Boolean) = ordersAdapter.setCtaVisibility(visible)

    fun addToOrders(orders: List<Order>) = ordersAdapter.addAll(orders)

    fun addLoadingFooter() = ordersAdapter.addLoadingFooter()

    fun showTryAgainFooter() = ordersAdapter.addTryAgainFooter()

    fun removeLoadingFooter() = ordersAdapter.removeFooter()

    override fun onLoadTryAgainClick() {
        presenter?.onRetryClick()
    }

    fun updateItem(orderItem: OrderItem) = ordersAdapter.update(orderItem)

    override fun onBottomLifterClick() {
        presenter?.onBottomLifterClick()
    }

    /**
     * A category with a null id is ignored and never reaches the presenter.
     */
    private fun onNewFilterSelected(category: CategoryItem) {
        category.id?.let { presenter?.onNewFilterSelected(it) }
    }

    private fun onRedirectVentureClick(data: NoOrderData) {
        presenter?.onRedirectVentureClick(data)
    }

    /**
     * Disabling blocks the pull gesture. `hideSwipeRefreshLayout` only stops the spinner and
     * leaves the gesture enabled.
     */
    fun disableSwipeRefreshLayout() = binding.srlOrders.let {
        it.isEnabled = false
    }

    fun enableSwipeRefreshLayout() = binding.srlOrders.let {
        it.isEnabled = true
    }

    fun hideSwipeRefreshLayout() = binding.srlOrders.setRefreshing(false)

    fun resetList() = ordersAdapter.reset()

    fun showToolBar() = toolbar.visible()

    /**
     * `NoOrderView` receives the stub together with the data, so its setup is left to it.
     */
    fun showNoOrderView(data: NoOrderData) {
        noOrderView.bind(binding.stubNoOrder, data)
    }

    fun hideNoOrderView() {
        noOrderView.gone()
    }

    /**
     * The action button dismisses the snackbar and then runs the same refresh as a swipe. The
     * lambda can use `snackbar` because it only runs after `show`.
     */
    fun showNoDetailSnack() {
        val snackbar = SnappSnackbar
            .make(
                binding.root,
                getString(R.string.super_app_order_center_no_detail_snackbar_description),
                5000,
            ).setGravity(Gravity.TOP)
            .setType(SnappSnackbar.TYPE_NORMAL)
            .setIcon(R.drawable.uikit_ic_refresh_24)
        snackbar.setPrimaryAction(
            getString(R.string.super_app_order_center_no_detail_snackbar_action),
            listener = {
                snackbar.dismiss()
                presenter?.onRefreshClick()
            },
        )
        snackbar.show()
    }

    fun showReorderErrorSnack() {
        val snackbar = SnappSnackbar
            .make(
                binding.root,
                getString(R.string.super_app_order_center_reorder_error),
                5000,
            ).setGravity(Gravity.TOP)
            .setType(SnappSnackbar.TYPE_NORMAL)
            .setIcon(R.drawable.uikit_ic_refresh_24)
        snackbar.setPrimaryAction(
            getString(R.string.super_app_order_center_no_detail_snackbar_action),
            listener = {
                snackbar.dismiss()
                presenter?.onRefreshClick()
            },
        )
        // `resolve` may return null. In that case no tint is applied and the icon keeps its
        // default colour.
        resolve(context, R.attr.colorOnSurface)?.let {
            snackbar.setIconTintColor(it.resourceId)
        }
        snackbar.show()
    }
}
