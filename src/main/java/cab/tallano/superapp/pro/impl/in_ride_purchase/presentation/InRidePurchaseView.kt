/*
 * A ConstraintLayout, hosted in a bottom sheet dialog, that shows a list of purchasable packages,
 * a confirm button and shimmer or error placeholders. The presenter passes a ViewState to
 * onInRidePurchaseContentReady, which switches between the shimmer, the list with its controls,
 * and the server or connection error stubs. bindPackageItems fills the adapter and takes the
 * button title from the list. selectedPackageId is kept current from two sources: taps reported by
 * the adapter and the package the data marks as selected. bind must run before any method that
 * reads requireBinding, and unBind drops every binding reference.
 */
package cab.tallano.superapp.pro.impl.in_ride_purchase.presentation

import probase.TallanoProBasePresenter
import probase.TallanoProView
import errorbinding.ConnectionErrorBinding
import probinding.InRidePurchaseBinding
import databinding.ServerErrorBinding
import snackbar.TallanoSnackbar
import snackbar.SnappSnackbar
import app.ui.animation.getStatusBarHeight
import extensions.getString
import extensions.gone
import extensions.visible
import theme.ThemeUtils
import cab.tallano.superapp.pro.impl.common.presentation.model.ViewItem
import cab.tallano.superapp.pro.impl.common.presentation.model.ButtonViewItem
import cab.tallano.superapp.pro.impl.common.presentation.model.PackageItem
import cab.tallano.superapp.pro.impl.common.presentation.model.PackageSectionItem
import android.app.Dialog
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.galdeto.network.model.NetworkErrorException
import cab.tallano.arch.protocol.BaseDialogViewWithBinding
import cab.tallano.superapp.pro.impl.common.presentation.model.TallanoProViewType
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import resources.R

class InRidePurchaseView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs), BaseDialogViewWithBinding<InRidePurchasePresenter,InRidePurchaseBinding>, TallanoProView{

    /**
     * This is null before bind and after unBind, and in those periods requireBinding throws a
     * NullPointerException.
     */
    private var binding: InRidePurchaseBinding? = null
    private var presenter: InRidePurchasePresenter? = null
    override fun getBasePresenter(): TallanoProBasePresenter = presenter as TallanoProBasePresenter


    override var serverErrorBinding: ServerErrorBinding? = null

    override var viewConnectionErrorBinding: ConnectionErrorBinding? = null
    /**
     * Stays -1 until a package is chosen. Only this class writes it, either from an adapter tap or
     * from the pre-selected item in bindPackageItems.
     */
    internal var selectedPackageId: Long = -1L
        private set
    private val requireBinding get() = binding!!

    /**
     * When a package is tapped, its id is stored here. This callback does nothing more.
     */
    private val packageAdapter = PackageAdapter(object : PackageSubscriber {
        override fun subscribe(packageItem: PackageItem) {
            selectedPackageId = packageItem.id
        }
    })

    /**
     * The adapter receives the whole list, non-package items included. If the list has no BUTTON
     * item, the confirm button keeps its earlier text.
     */
    fun bindPackageItems(list: List<ViewItem>) {
        packageAdapter.refreshListItems(list)

        val button = list.firstOrNull { it.viewType == TallanoProViewType.BUTTON } as? ButtonViewItem
        button?.let {
            requireBinding.confirmButton.text = it.title
        }

        // Only the first PACKAGE section is checked. If none of its packages has attr.selected set
        // to true, or the list is empty, the earlier id stays: for example, an id of 7 from a
        // prior tap is kept.
        val packageSectionItem = list.find { it.viewType == TallanoProViewType.PACKAGE } as? PackageSectionItem
        packageSectionItem?.let { pkgSectionItem ->
            val packageItems: List<PackageItem> = pkgSectionItem.items.filterIsInstance<PackageItem>()
            val selectedPackage: PackageItem? = packageItems.find { it.attr?.selected == true }

            if (selectedPackage != null) {
                selectedPackageId = selectedPackage.id
            }
        }
    }
    fun hideShimmer() {
        binding!!.layoutProInRidePurchaseShimmer.root.gone()
    }

    /**
     * The error is reported to the presenter before the stub is shown. The colour, illustration
     * and texts are applied only when serverErrorBinding is non-null at that point.
     */
    fun showServerErrorState() {
        presenter?.reportShowServerError()
        showServerError(context = context, stub = requireBinding.viewStubServerError).apply {
            serverErrorBinding?.let {
                val backgroundColor = ThemeUtils.getColorFromAttribute(context, R.attr.colorSurface)
                it.root.setBackgroundColor(backgroundColor)
                it.ivServerErrorIllus.setImageResource(R.drawable.common_illus_error_on_phone)
                it.tvServerErrorTitle.text = getString(R.string.pro_server_error_title_in_ride_purchase)
                it.tvServerErrorSubtitle.text =
                    getString(R.string.pro_server_error_in_ride_purchase)
            }
        }
    }
    /**
     * Error and ServerError both clear the list with an empty list, which does not reset
     * selectedPackageId.
     */
    fun onInRidePurchaseContentReady(homeState: ViewState<List<ViewItem>>) {
        when (homeState) {
            is ViewState.Success -> {
                bindPackageItems(homeState.data)
                requireBinding.apply {
                    recyclerViewInRidePurchase.visible()
                    bottomControlHeaderDivider.visible()
                    confirmButton.visible()
                }
                // Hide shimmer
                hideShimmer()
            }

            is ViewState.Error -> {
                bindPackageItems(emptyList())
                hideShimmer()
                // Unknown and parse errors lead to the same server-error screen. A connection
                // error gets its own stub, and only its background is recoloured.
                when (val exception = homeState.error) {
                    is NetworkErrorException.ServerErrorException -> showServerErrorState()
                    is NetworkErrorException.ConnectionErrorException -> {
                        presenter?.reportShowConnectionError()
                        binding!!.apply {
                            showConnectionError(
                                context = context,
                                stub = binding!!.viewStubConnectionError,
                            ).apply {
                                viewConnectionErrorBinding?.let {
                                    val backgroundColor =
                                        ThemeUtils.getColorFromAttribute(context, R.attr.colorSurface)
                                    it.root.setBackgroundColor(backgroundColor)
                                }
                            }
                        }
                    }

                    is NetworkErrorException.UnknownErrorException -> showServerErrorState()
                    is NetworkErrorException.ParseException -> showServerErrorState()
                }
            }

            is ViewState.ServerError -> {
                bindPackageItems(emptyList())
                hideShimmer()
                showServerErrorState()
            }

            // Both error stubs are hidden here as well, so a reload that starts from an error
            // state shows only the shimmer.
            ViewState.Loading -> {
                requireBinding.apply {
                    layoutProInRidePurchaseShimmer.root.visible()
                    viewStubServerError.gone()
                    viewStubConnectionError.gone()
                    recyclerViewInRidePurchase.gone()
                    bottomControlHeaderDivider .gone()
                    confirmButton .gone()
                }
            }
        }
    }

    /**
     * The cast throws if the dialog is not a BottomSheetDialog. On a screen 2400 px tall, both
     * peekHeight and the view height become 2400, so the sheet opens at full height. If context is
     * null, the sizing step is skipped, but the sheet is still expanded.
     */
    override fun setupDialog(dialog: Dialog?, style: Int) {
        val bottomSheetDialog = dialog as BottomSheetDialog
        val screenHeight = context?.resources?.displayMetrics?.heightPixels

        screenHeight?.let {
            bottomSheetDialog.behavior.peekHeight = it

            val params = this.layoutParams
            params?.height = it
            this.layoutParams = params
        }

        bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun setPresenter(presenter: InRidePurchasePresenter?) {
        this.presenter = presenter
    }

    /**
     * The RecyclerView, toolbar and button are configured here, so this method has to run before
     * content is rendered.
     */
    override fun bind(binding: InRidePurchaseBinding?) {
        this.binding = binding

        requireBinding.recyclerViewInRidePurchase.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = packageAdapter
            // Setting itemAnimator to null stops change animations from playing when
            // refreshListItems replaces the items.
            itemAnimator = null
        }

        requireBinding.toolbarTallanoProHome.apply {
            setTitle(R.string.pro_subscription_status_new)
            // The toolbar end icon, the confirm button and the navigation icon each get a
            // ChangeDestinationTouchListener with a different index: 0, 1 and 2.
            setEndIconClickListener(ChangeDestinationTouchListener(this@InRidePurchaseView, 0))
        }
        requireBinding.confirmButton.apply {
            setOnClickListener(ChangeDestinationTouchListener(this@InRidePurchaseView, 1))
        }

        requireBinding.toolbarTallanoProHome.navigationIconButton?.apply {
            setOnClickListener(ChangeDestinationTouchListener(this@InRidePurchaseView, 2))
        }
    }

    /**
     * The presenter reference is kept. Only the binding and the two error-stub bindings are
     * cleared.
     */
    override fun unBind() {
        binding = null
        viewConnectionErrorBinding = null
        serverErrorBinding = null
    }

    /**
     * While loading is true, the button becomes non-checkable and plays its animation. Passing
     * false restores checkability and stops the animation.
     */
    fun showCTALoading(loading: Boolean) {
        if (loading) {
            requireBinding.confirmButton.apply {
                isCheckable = false
                startAnimating()
            }
        } else {
            requireBinding.confirmButton.apply {
                isCheckable = true
                stopAnimating()
            }
        }
    }
    /**
     * An error-type snackbar shown for LENGTH_LONG, placed at the top below the status bar. Its
     * elevation comes from the elevationXLarge theme attribute, with 16 as the fallback value.
     */
    fun showSnackBar(message: String){
        TallanoSnackbar
            .make(this, message, Snackbar.LENGTH_LONG)
            .setElevation(ThemeUtils.getDimensionPixelSizeFromThemeAttribute(context, R.attr.elevationXLarge, 16))
            .setGravity(Gravity.TOP)
            .setTopOffset(getStatusBarHeight())
            .setType(SnappSnackbar.TYPE_ERROR)
            .show()
    }
}
