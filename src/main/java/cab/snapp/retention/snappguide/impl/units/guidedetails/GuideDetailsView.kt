/*
 * Shows one guide item on a ConstraintLayout. The presenter and the view binding arrive separately
 * through setPresenter and bind, and bind wires the toolbar back button and the yes/no feedback
 * clicks to the presenter. The show and hide methods switch the visibility of the title,
 * descriptions, illustration, feedback block and a shimmer placeholder. Each of them reads
 * requireBinding, so it must run between bind and unBind.
 */
package cab.snapp.retention.snappguide.impl.units.guidedetails

import branding.applyBranding
import extensions.gone
import extensions.visible
import imageextensions.loadGifUrlInto
import guideresources.R
import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import cab.snapp.arch.protocol.BaseViewWithBinding
import guidebinding.GuideDetailsBinding
import guidedetailscore.GuideDetailsPresenter
import guidedetailscore.GuideItem

class GuideDetailsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), BaseViewWithBinding<GuideDetailsPresenter, GuideDetailsBinding> {

    private var presenter: GuideDetailsPresenter? = null
    private var binding: GuideDetailsBinding? = null
    /**
     * Throws a NullPointerException when read before bind or after unBind.
     */
    private val requireBinding: GuideDetailsBinding
        get() = binding!!

    override fun unBind() {
        binding = null
    }

    override fun bind(binding: GuideDetailsBinding) {
        this.binding = binding
        requireBinding.toolbar.title = applyBranding(context, context.getString(R.string.tallano_guide_toolbar_title))
        // The safe call skips the listener when the toolbar has no navigation icon button. Clicks
        // that come before setPresenter are ignored because presenter is still null.
        requireBinding.toolbar.navigationIconButton?.setOnClickListener {
            presenter?.onBackButtonPressed()
        }
        requireBinding.guideFeedback.guideFeedbackNo.setOnClickListener {
            presenter?.onFeedbackNegativeClicked()
        }
        requireBinding.guideFeedback.guideFeedbackYes.setOnClickListener {
            presenter?.onFeedbackPositiveClicked()
        }
    }

    override fun setPresenter(presenter: GuideDetailsPresenter?) {
        this.presenter = presenter
    }

    fun showGuideItem(guideItem: GuideItem) {
        requireBinding.guideDetailsTitle.text = guideItem.title
        requireBinding.guideDetailsDescriptionTitle.text = guideItem.descriptionTitle

        requireBinding.guideFeedback.guideFeedbackTitle.visible()
        requireBinding.guideFeedback.guideFeedbackTitle.text = guideItem.feedbackTitle

        // The reply text is set now but kept hidden, so showFeedbackReply only has to swap
        // visibility and does not need the item again.
        requireBinding.guideFeedback.guideFeedbackReply.gone()
        requireBinding.guideFeedback.guideFeedbackReply.text = guideItem.feedbackReply

        requireBinding.guideFeedback.guideFeedbackYes.visible()
        requireBinding.guideFeedback.guideFeedbackNo.visible()

        // Each description gets a trailing newline: descriptions A and B become A, newline, B,
        // newline. An empty list leaves the text blank.
        requireBinding.guideDetailsDescriptions.text = guideItem.descriptions.fold("") { acc, next ->
            acc + next + "\n"
        }
        // An empty URL hides the illustration instead of loading it. Any other value is loaded as
        // a GIF.
        if (guideItem.illustrationUrl.isEmpty()) {
            requireBinding.guideDetailsIllustration.gone()
        } else {
            requireBinding.guideDetailsIllustration.visible()
            requireBinding.guideDetailsIllustration.loadGifUrlInto(guideItem.illustrationUrl)
        }
    }

    /**
     * Replaces the question and the yes/no buttons with the reply text that showGuideItem filled
     * in.
     */
    fun showFeedbackReply() {
        requireBinding.guideFeedback.guideFeedbackTitle.gone()
        requireBinding.guideFeedback.guideFeedbackReply.visible()
        requireBinding.guideFeedback.guideFeedbackYes.gone()
        requireBinding.guideFeedback.guideFeedbackNo.gone()
    }

    fun showLoading() {
        requireBinding.guideDetailsIllustration.gone()
        requireBinding.guideDetailsTitle.gone()
        requireBinding.guideDetailsDescriptionTitle.gone()
        requireBinding.guideDetailsDescriptions.gone()
        requireBinding.guideFeedback.root.gone()
        requireBinding.guideDetailsShimmer.root.visible()
    }

    /**
     * The illustration is left as it is, so after showLoading it stays hidden until showGuideItem
     * runs again.
     */
    fun hideLoading() {
        requireBinding.guideDetailsTitle.visible()
        requireBinding.guideDetailsDescriptionTitle.visible()
        requireBinding.guideDetailsDescriptions.visible()
        requireBinding.guideFeedback.root.visible()
        requireBinding.guideDetailsShimmer.root.gone()
    }
}
