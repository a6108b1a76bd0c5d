/*
 * Renders the guide list screen. bind stores the binding, brands the toolbar title, attaches the
 * adapter and sends toolbar navigation clicks to the presenter. showLoading and hideLoading swap
 * the description and list with a shimmer placeholder, and display fills them from a
 * GuideListUiState. setPresenter and bind must run before display, the loading calls or any click,
 * and unBind drops the binding.
 */
package cab.tallano.retention.snappguide.impl.units.guidelist

import extensions.gone
import extensions.visible
import branding.applyBranding
import guideresources.R
import androidx.constraintlayout.widget.ConstraintLayout
import cab.tallano.arch.protocol.BaseViewWithBinding
import guidebinding.GuideListBinding
import guidelistunit.GuideListAdapter
import guidelistunit.GuideListPresenter
import guidelistunit.GuideListUiState

internal class GuideListView @JvmOverloads constructor(
    context: android.content.Context,
    attrs: android.util.AttributeSet?,
    defStyleAttr: Int = DEFAULT_STYLE_ATTR
) : ConstraintLayout(context, attrs, defStyleAttr), BaseViewWithBinding<GuideListPresenter, GuideListBinding> {

    private lateinit var presenter: GuideListPresenter

    private var _binding: GuideListBinding? = null
    /**
     * Non-null access to _binding, which throws NullPointerException if read before bind or after
     * unBind.
     */
    private val binding get() = _binding!!

    /**
     * Item clicks reach the lateinit presenter, so a click before setPresenter throws
     * UninitializedPropertyAccessException.
     */
    val adapter: GuideListAdapter = GuideListAdapter { presenter.onGuideItemClick(it) }

    companion object {
        const val DEFAULT_STYLE_ATTR = 0
    }

    fun display(uiState: GuideListUiState) = with(binding) {
        pageDescription.text = uiState.description
        adapter.submitList(uiState.entities)
    }

    fun hideLoading() {
        binding.pageDescription.visible()
        binding.guidesRecyclerview.visible()
        binding.guideListShimmer.root.gone()
    }

    fun showLoading() {
        binding.pageDescription.gone()
        binding.guidesRecyclerview.gone()
        binding.guideListShimmer.root.visible()
    }

    override fun unBind() {
        _binding = null
    }

    override fun bind(binding: GuideListBinding) {
        _binding = binding

        this.binding.toolbar.title = context.applyBranding(context.getString(R.string.tallano_guide_toolbar_title))
        this.binding.guidesRecyclerview.adapter = adapter

        // The safe call skips the listener when the toolbar has no navigation button.
        this.binding.toolbar.navigationIconButton?.setOnClickListener {
            presenter.onNavigationClickListener()
        }
    }

    override fun setPresenter(presenter: GuideListPresenter) {
        this.presenter = presenter
    }
}
