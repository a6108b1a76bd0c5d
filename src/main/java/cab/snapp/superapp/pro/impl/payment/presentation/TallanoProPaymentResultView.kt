package cab.snapp.superapp.pro.impl.payment.presentation

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import branding.applyBranding
import cab.tallano.arch.protocol.BaseViewWithBinding
import cab.snapp.superapp.pro.impl.core.base.ErrorViewContract
import cab.snapp.superapp.pro.impl.core.base.SnappProBasePresenter
import databinding.ServerErrorBinding
import databinding.SnappProPaymentResultBinding
import errorbinding.ConnectionErrorBinding
import illustrationkeys.IllustrationMapper
import illustrationloading.loadIllustration
import illustrationmodels.IllustrationRequest
import paymentresult.PaymentResultPresenter
import paymentresultmodel.PaymentResultData
import paymentresultmodel.PaymentResultUiState
import resources.R
import theme.getColorFromAttribute
import extensions.getString
import extensions.gone
import extensions.visible

/**
 * Custom view for displaying the TallanoPro Payment Result screen.
 *
 * Includes:
 * - Payment result UI (loading, success, content, server/connection errors).
 * - Action button click listeners.
 */
internal class TallanoProPaymentResultView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs),
    BaseViewWithBinding<PaymentResultPresenter, SnappProPaymentResultBinding>,
    ErrorViewContract {
    /**
     * Current binding instance. Set to null on unbind.
     */
    private var binding: SnappProPaymentResultBinding? = null

    /**
     * Presenter instance for delivering UI events.
     */
    private var presenter: PaymentResultPresenter? = null

    /**
     * Holds connection error view binding.
     */
    private var connectionErrorBinding: ConnectionErrorBinding? = null

    /**
     * Holds server error view binding.
     */
    private var serverErrorBinding: ServerErrorBinding? = null

    /**
     * Returns binding or throws if null.
     */
    private val requireBinding get() = checkNotNull(binding)

    /**
     * Binds view binding instance and attaches click listeners.
     *
     * @param binding The view binding instance.
     */
    override fun bind(binding: SnappProPaymentResultBinding?) {
        this.binding = binding
        // The safe call means a null binding sets no listener and does not throw, unlike
        // requireBinding elsewhere.
        binding?.close?.setOnClickListener {
            presenter?.onCloseClick()
        }
    }

    /**
     * Unbinds the view by clearing binding and error view references.
     */
    override fun unBind() {
        binding = null
        // The error bindings come from stubs in the old binding, so they are dropped together with
        // it.
        setViewConnectionErrorBinding(null)
        setServerErrorBinding(null)
    }

    /**
     * Renders the payment result UI in the view.
     *
     * - Sets titles, descriptions, and CTA text with branding.
     * - Loads illustration.
     * - Attaches click listener to CTA button.
     */
    private fun setPaymentResult(data: PaymentResultData) {
        with(requireBinding) {
            title.text = data.title
            description.text = data.description
            illustration.loadIllustration(
                IllustrationRequest(
                    key = IllustrationMapper.getKey(data.illustration)
                )
            )
            // The qualified receiver resolves getString against this view rather than the binding
            // brought into scope by with.
            action.text = applyBranding(context, this@TallanoProPaymentResultView.getString(data.ctaText))
            // setOnClickListener replaces any earlier listener, so repeated Success or Content
            // renders do not stack handlers.
            action.setOnClickListener {
                presenter?.onActionButtonClick()
            }
            // The result view is shown only here; Loading hides it again.
            resultView.visible()
        }
    }

    /**
     * Returns TallanoPro base presenter.
     */
    override fun getBasePresenter(): SnappProBasePresenter {
        // Unchecked cast. It throws if presenter is null or not a SnappProBasePresenter, so call
        // it only after setPresenter.
        return presenter as SnappProBasePresenter
    }

    /**
     * Returns server error binding if initialized.
     */
    override fun getServerErrorBinding(): ServerErrorBinding? {
        return serverErrorBinding
    }

    /**
     * Returns connection error binding if initialized.
     */
    override fun getViewConnectionErrorBinding(): ConnectionErrorBinding? {
        return connectionErrorBinding
    }

    /**
     * Stores server error binding reference.
     */
    override fun setServerErrorBinding(serverErrorBinding: ServerErrorBinding?) {
        this.serverErrorBinding = serverErrorBinding
    }

    /**
     * Stores connection error binding reference.
     */
    override fun setViewConnectionErrorBinding(connectionErrorBinding: ConnectionErrorBinding?) {
        this.connectionErrorBinding = connectionErrorBinding
    }

    /**
     * Injects the presenter.
     */
    override fun setPresenter(presenter: PaymentResultPresenter?) {
        this.presenter = presenter
    }

    /**
     * Updates the UI based on the current payment result state.
     *
     * Handles loading, success, content, and error states.
     */
    fun updateUiState(uiState: PaymentResultUiState<PaymentResultData>) {
        when (uiState) {
            is PaymentResultUiState.Loading -> {
                // Loading is the only state that hides the result view along with both error
                // views.
                requireBinding.layoutProHomeShimmer.root.visible()
                requireBinding.resultView.gone()
                hideServerError()
                hideConnectionError()
            }

            is PaymentResultUiState.Success -> {
                hideShimmer()
                // Error views are left as they are here; only Loading and Idle hide them.
                setPaymentResult(uiState.data)
            }

            is PaymentResultUiState.Content -> {
                hideShimmer()
                setPaymentResult(uiState.data)
            }

            is PaymentResultUiState.Idle -> {
                // resultView visibility is left unchanged, so a rendered result stays on screen.
                hideShimmer()
                hideServerError()
                hideConnectionError()
            }

            is PaymentResultUiState.ConnectionError -> {
                hideShimmer()
                // The event is reported on every ConnectionError state, including repeated ones.
                presenter?.reportShowConnectionError()
                showConnectionError(context, requireBinding.viewStubConnectionError)
                // The binding is read after showConnectionError, where it can first be present. If
                // it is still null, the color is skipped.
                getViewConnectionErrorBinding()?.root?.setBackgroundColor(
                    context.getColorFromAttribute(R.attr.colorSurface)
                )
            }

            is PaymentResultUiState.ServerError -> {
                hideShimmer()
                presenter?.reportShowServerError()
                showServerError(context, requireBinding.viewStubServerError)
                getServerErrorBinding()?.root?.setBackgroundColor(
                    context.getColorFromAttribute(R.attr.colorSurface)
                )
                // The subtitle is replaced with the branded string every time this state is
                // rendered.
                getServerErrorBinding()?.tvServerErrorSubtitle?.text =
                    applyBranding(context, getString(R.string.pro_server_error_home))
            }
        }
    }

    /**
     * Hides the shimmer loading view.
     */
    fun hideShimmer() {
        // Throws after unBind, since requireBinding is null then.
        requireBinding.layoutProHomeShimmer.root.gone()
    }
}
