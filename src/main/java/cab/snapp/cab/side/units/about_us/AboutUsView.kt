/*
 * Shows the about-us screen. bind caches child views from the binding, brands the title and sends
 * toolbar navigation and terms-cell clicks through AboutUsClickListener, telling them apart by an
 * index. The presenter then sets the version and content, hides the loading view and reveals the
 * scroll container. Each setter uses null-safe calls on the binding or the cached views, so a call
 * made before bind does nothing.
 */
package cab.snapp.cab.side.units.about_us

import app.galdeto.passenger.R
import branding.BrandingUtils
import databinding.AboutUsBinding
import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import cab.snapp.arch.protocol.BaseViewWithBinding
import cab.snapp.snappdialog.widgets.SnappLoading
import cab.tallano.snappuikit.toolbar.TallanoToolbar
import com.google.android.material.textview.MaterialTextView

internal class AboutUsView : RelativeLayout, BaseViewWithBinding<AboutUsPresenter, AboutUsBinding> {

    private var binding: AboutUsBinding? = null
    @JvmField
    var presenter: AboutUsPresenter? = null
    private var toolbar: TallanoToolbar? = null
    private var contentTextView: MaterialTextView? = null
    private var loading: SnappLoading? = null
    private var scrollContainer: NestedScrollView? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun unBind() {
        binding = null
    }

    override fun bind(binding: AboutUsBinding?) {
        this.binding = binding
        toolbar = binding?.aboutUsToolbar
        contentTextView = binding?.aboutUsContentTextView
        loading = binding?.aboutUsLoading
        scrollContainer = binding?.viewAboutUsScrollContainer

        // Only the title is branded here; the content is branded later, in setAboutUsContent, and
        // only when it falls back to the bundled string.
        binding?.aboutUsTitleTextView?.let {
            it.text = BrandingUtils.applyBranding(context, context.getString(R.string.cab_about_us_about_title))
        }
        // 0: toolbar navigation, 1: terms cell
        toolbar?.setNavigationOnClickListener(AboutUsClickListener(this, 0))
        this.binding?.aboutUsTermsCell?.setOnClickListener(AboutUsClickListener(this, 1))
    }

    override fun setPresenter(presenter: AboutUsPresenter?) {
        this.presenter = presenter
    }

    fun setVersionName(versionName: String?) {
        // The version name is formatted into the version_prefix_label resource string, so the
        // visible prefix comes from resources.
        binding?.aboutUsVersionTextView?.text = context.getString(R.string.version_prefix_label, versionName)
    }

    fun hideLoading() {
        loading?.isVisible = false
    }

    /**
     * An empty string falls back to the bundled, branded about-us text. Any other string,
     * including one of only spaces, is shown unchanged. For example, "" shows the bundled text and
     * " " shows a blank space.
     */
    fun setAboutUsContent(content: String) {
        if (content.isEmpty()) {
            contentTextView?.let {
                it.text = BrandingUtils.applyBranding(context, resources.getString(R.string.cab_about_us_about_content))
            }
        } else {
            contentTextView?.text = content
        }
    }

    /**
     * Only sets the container visible. Hiding the loading view is a separate call to hideLoading.
     */
    fun showAboutUsContainer() {
        scrollContainer?.isVisible = true
    }
}
