/*
 * Renders the home screen: a vertical list fed by an adapter, a loading shimmer, connection and
 * server error layouts, and a footer that is built on first use. The presenter pushes HomeState
 * values into onHomeContentReady, and footer, loading and snackbar calls arrive separately. Taps
 * from list items first report an analytics event and then forward the action to the presenter.
 * bind must run before any method that reads binding, and unBind ends that window. Presenter calls
 * are skipped while no presenter has been set.
 */
package cab.tallano.superapp.pro.impl.home.presentation

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.LinearLayoutManager
import app.galdeto.network.model.NetworkErrorException
import branding.applyBranding
import cab.tallano.arch.protocol.BaseViewWithBinding
import com.google.android.material.snackbar.Snackbar
import footer.SnappProFooterView
import homeadapter.SnappProHomeAdapter
import homecontent.ContentItem
import homecontent.FaqListItem
import homelist.ListItem
import homelistener.ContentListener
import homepackage.PackageItem
import homestate.FooterModel
import homestate.HomeState
import probase.ConnectionAndServerErrorView
import probase.TallanoProBasePresenter
import databinding.ServerErrorBinding
import probinding.TallanoProHomeBinding
import prohome.TallanoProHomePresenter
import resources.R
import snackbar.SnappSnackbar
import theme.getColorFromAttribute
import timber.log.Timber
import errorbinding.ConnectionErrorBinding
import extensions.getString
import extensions.gone
import extensions.visible

internal class TallanoProHomeView :
    ConstraintLayout,
    BaseViewWithBinding<TallanoProHomePresenter, TallanoProHomeBinding>,
    ConnectionAndServerErrorView {
    /**
     * Set by bind and cleared by unBind. The binding getter throws NullPointerException outside
     * that window, so every method that reads binding needs a live bind.
     */
    private var _binding: TallanoProHomeBinding? = null

    private val binding: TallanoProHomeBinding
        get() = _binding!!

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attr: AttributeSet?) : super(context, attr)

    private var presenter: TallanoProHomePresenter? = null

    /**
     * Needs setPresenter to have run first, because casting a null presenter to this non-null type
     * throws.
     */
    override fun getBasePresenter(): TallanoProBasePresenter {
        return presenter as TallanoProBasePresenter
    }

    override fun setPresenter(presenter: TallanoProHomePresenter) {
        this.presenter = presenter
    }

    /**
     * Only the bindings are dropped. The adapter and any footer built earlier stay on this view
     * for the next bind.
     */
    override fun unBind() {
        _binding = null
        viewConnectionErrorBinding = null
        serverErrorBinding = null
    }

    override var viewConnectionErrorBinding: ConnectionErrorBinding? = null

    override var serverErrorBinding: ServerErrorBinding? = null

    /**
     * The adapter is built once with this view, so its listener outlives bind and unBind. Each
     * handler reports the tap before acting on it.
     */
    private val adapter = SnappProHomeAdapter(object : ContentListener {
        override fun onClickViewAll() {
            presenter?.reportTapOnViewAllFaqEvent()
            navigateToFaq()
        }

        override fun onClickFaqItem(faqListItem: FaqListItem) {
            // No action for FAQ item clicks
        }

        override fun onClickContentCtaItem(contentItem: ContentItem) {
            presenter?.reportTapOnContentCtaEvent(contentItem)
            presenter?.onClickContentCta(contentItem)
        }

        override fun subscribe(packageItem: PackageItem) {
            presenter?.reportTapOnMultiPackageSubscribeEvent(packageItem.id)
            onSubscribe(packageItem.id)
        }
    })

    init {
        // This runs every time the terms view attaches, so scrolling it back into view shows the
        // bottom sheet again. The check reads binding, so it depends on bind having run.
        adapter.setOnViewAttachedToWindowListener { view ->
            if (view == binding.termsView) {
                presenter?.showTermsBottomSheet()
            }
        }
    }

    private fun navigateToFaq() = presenter?.navigateToFaq()

    private fun onSubscribe(packageId: Long) {
        presenter?.subscribe(packageId)
    }

    override fun bind(binding: TallanoProHomeBinding) {
        // Gives the list a vertical LinearLayoutManager, attaches the shared adapter and sets a
        // branded toolbar title. The back button calls navigateUp.
        _binding = binding.also { it ->
            it.recyclerViewHome.layoutManager = LinearLayoutManager(
                it.recyclerViewHome.context,
                LinearLayoutManager.VERTICAL,
                false,
            )
            it.recyclerViewHome.adapter = adapter
            // With no item animator, list refreshes and package CTA loading toggles redraw in
            // place without change animations.
            it.recyclerViewHome.itemAnimator = null
            it.toolbarTallanoProHome.title = it.toolbarTallanoProHome.context.applyBranding(
                it.toolbarTallanoProHome.getString(R.string.tallano_pro),
            )
            it.toolbarTallanoProHome.setEndIconClickListener {
                Timber.e("Implement")
            }
            it.toolbarTallanoProHome.navigationIconButton?.setOnClickListener {
                presenter?.navigateUp()
            }
        }
    }

    /**
     * This is created by the first showFooter call. hideFooter checks isInitialized, so it can run
     * before any footer exists.
     */
    private lateinit var footerComponent: SnappProFooterView

    fun onHomeContentReady(state: HomeState<List<ListItem>>) {
        // Every state except Success empties the adapter. Only Loading hides the error layouts and
        // the list, so a retry must pass through Loading to clear an earlier error.
        when (state) {
            is HomeState.Success -> {
                adapter.refreshListItems(state.data)
                binding.recyclerViewHome.visible()
                stopShimmer()
            }

            is HomeState.Error -> {
                adapter.refreshListItems(listOf())
                stopShimmer()
                // Connection errors get their own event and layout. Server, unknown and parse
                // errors all use the server error layout.
                when (state.error) {
                    is NetworkErrorException.ServerErrorException -> {
                        showServerErrorLayout()
                    }

                    is NetworkErrorException.ConnectionErrorException -> {
                        presenter?.reportShowConnectionError()
                        showConnectionError(context, binding.viewStubConnectionError)
                        viewConnectionErrorBinding?.root?.setBackgroundColor(context.getColorFromAttribute(R.attr.colorSurface))
                    }

                    is NetworkErrorException.UnknownErrorException -> {
                        showServerErrorLayout()
                    }

                    is NetworkErrorException.ParseException -> {
                        showServerErrorLayout()
                    }
                }
            }

            is HomeState.Failed -> {
                adapter.refreshListItems(listOf())
                stopShimmer()
                showServerErrorLayout()
            }

            HomeState.Loading -> {
                adapter.refreshListItems(listOf())
                binding.layoutProHomeShimmer.root.visible()
                binding.viewStubServerError.gone()
                binding.viewStubConnectionError.gone()
                binding.recyclerViewHome.gone()
            }
        }
    }

    private fun stopShimmer() {
        binding.layoutProHomeShimmer.root.gone()
    }

    /**
     * Reports the event on every call. It then styles serverErrorBinding, which showServerError is
     * expected to fill, and the styling is skipped if that binding is still null.
     */
    private fun showServerErrorLayout() {
        presenter?.reportShowServerError()
        showServerError(context, binding.viewStubServerError)
        serverErrorBinding?.root?.setBackgroundColor(context.getColorFromAttribute(R.attr.colorSurface))
        serverErrorBinding?.tvServerErrorSubtitle?.text =
            context.applyBranding(getString(R.string.pro_server_error_home))
    }

    fun showFooter(footerModel: FooterModel) {
        // The first call builds the footer and pins it. Later calls reuse it and only refresh its
        // content.
        if (!::footerComponent.isInitialized) {
            footerComponent = SnappProFooterView(context)
            binding.root.addView(footerComponent)
            // Pin the footer to the bottom of the parent
            val constraintSet = ConstraintSet()
            // The clone copies the constraints of every current child, so applying the set again
            // keeps them and only adds the footer's bottom link.
            constraintSet.clone(this)
            constraintSet.connect(footerComponent.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
            constraintSet.applyTo(this)
        }
        footerComponent.visible()
        footerComponent.setDescription(footerModel.description)
        footerComponent.setupCta(footerModel.ctaItem.loading, footerModel.ctaItem.text)
        footerComponent.setDiscount(footerModel.discountPercent)
        footerComponent.setSalePrice(footerModel.salePrice)
        footerComponent.setTotalPrice(footerModel.totalPrice)
        // The listener is replaced on each call, so a tap reports and performs the action from the
        // latest footerModel.
        footerComponent.setOnClickCtaListener {
            presenter?.reportFooterCtaTapEvent(footerModel.ctaAction.paymentId)
            presenter?.performAction(footerModel.ctaAction)
        }
        // Bottom padding lets the last list items scroll clear of the footer. hideFooter does not
        // remove this padding.
        binding.recyclerViewHome.setPaddingRelative(
            0,
            0,
            0,
            context.resources.getDimension(R.dimen.pro_home_padding_bottom).toInt(),
        )
    }

    fun hideFooter() {
        if (::footerComponent.isInitialized) {
            footerComponent.gone()
        }
    }

    fun showHidePackageItemCtaLoading(packageId: Long, showLoading: Boolean) {
        // Finds the package card by id in the adapter and toggles its CTA loading state.
        adapter.showHidePackageItemCtaLoading(packageId, showLoading)
    }

    fun showSnackBar(message: String) {
        // Shows an error-styled snackbar at the top of this view for the long duration.
        SnappSnackbar.make(this, message, Snackbar.LENGTH_LONG)
            .setGravity(Gravity.TOP)
            .setType(SnappSnackbar.TYPE_ERROR)
            .show()
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
