/*
 * Renders one FAQ subcategory: a title cell captioned with its category, an HTML description in a
 * WebView, optional call and ticket buttons, and a feedback block. The presenter drives the screen
 * through initializeView, the show and hide methods and showError. Taps go back to the presenter,
 * and each button logs before it navigates. The feedback block has three states: a question with
 * buttons, a helpful thank-you, and unhelpful text with a link. Each show method sets the text,
 * padding and visibility of all three parts, so any state can replace another.
 */
package cab.tallano.support.impl.units.support_subcategory_detail

import cab.snapp.support.impl.data.api.Category
import cab.snapp.support.impl.data.api.FaqItem

import com.google.android.material.snackbar.Snackbar
import resources.R

import databinding.SupportSubcategoryDetailBinding

import subcategorydetail.SubcategoryDetailPresenter

import snackbar.SnappSnackbar
import snackbar.setPrimaryAction
import cab.snapp.snappuikit.cell.*

import extensions.getString
import extensions.gone
import extensions.visible

import theme.getColor

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updatePadding

import cab.tallano.arch.protocol.BaseViewWithBinding
import cab.tallano.support.api.SubcategoryRelation

class SupportSubcategoryDetailView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr), BaseViewWithBinding<SubcategoryDetailPresenter, SupportSubcategoryDetailBinding> {
    private var binding: SupportSubcategoryDetailBinding? = null
    private var presenter: SubcategoryDetailPresenter? = null

    private val toolbar
        get() = requireBinding().supportSubcategoryDetailToolbar

    private val titleCell
        get() = requireBinding().supportSubcategoryDetailCell

    private val descriptionWebView
        get() = requireBinding().supportSubcategoryDetailDescription

    private val actionButtonsGuideline
        get() = requireBinding().supportSubcategoryActionButtonsGuideline

    private val callSupportButton
        get() = requireBinding().supportSubcategoryCallSupportButton

    private val submittingTicketButton
        get() = requireBinding().supportSubcategoryDetailTicketingButton

    private val loading
        get() = requireBinding().supportSubcategoryDetailShimmer.root

    private val feedbackTextView
        get() = requireBinding().feedbackTextView

    private val feedbackUnhelpfulDescriptionTextView
        get() = requireBinding().feedbackUnhelpfulDescriptionTextView

    private val feedbackButtonsGroup
        get() = requireBinding().feedbackButtonsGroup

    private val feedbackHelpfulBtn
        get() = requireBinding().feedbackHelpfulButton

    private val feedbackUnhelpfulBtn
        get() = requireBinding().feedbackUnhelpfulButton

    override fun unBind() {
        binding = null
    }

    /**
     * The binding is assigned before anything else because every view getter below reads it
     * through requireBinding.
     */
    override fun bind(binding: SupportSubcategoryDetailBinding) {
        this.binding = binding
        toolbar.setNavigationOnClickListener {
            presenter?.navigateUp()
        }
        callSupportButton.setOnClickListener {
            presenter?.logCallSupportTap()
            presenter?.navigateToCall()
        }
        submittingTicketButton.setOnClickListener {
            presenter?.logSubmitTicketTap()
            presenter?.navigateToTicketSubmission()
        }

        // After logging, the feedback buttons switch the block at once, without waiting on the
        // presenter.
        feedbackHelpfulBtn.setOnClickListener {
            presenter?.logFeedbackClicked(isHelpful = true)
            showHelpfulFeedback()
        }

        feedbackUnhelpfulBtn.setOnClickListener {
            presenter?.logFeedbackClicked(isHelpful = false)
            showUnhelpfulFeedback()
        }

        // The description WebView renders on a software layer, and its loads skip the cache.
        descriptionWebView.setLayerType(WebView.LAYER_TYPE_SOFTWARE, null)
        descriptionWebView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
    }

    private fun requireBinding(): SupportSubcategoryDetailBinding {
        // Throws NullPointerException outside the bind–unBind window.
        return binding!!
    }

    override fun setPresenter(presenter: SubcategoryDetailPresenter) {
        this.presenter = presenter
    }

    fun initializeView(
        category: Category?,
        subcategory: FaqItem?,
        isRTL: Boolean
    ) {
        // relation is matched against each SubcategoryRelation entry's relation value. For
        // example, RIDE labels the button with the ride-selection string. A null subcategory, null
        // relation or unmatched value falls to else and gets the same ticket label as NO_RELATION.
        val relation = subcategory?.relation
        when (relation) {
            SubcategoryRelation.NO_RELATION.relation -> {
                setSubmittingTicketButtonText(getString(R.string.support_ticket))
            }
            SubcategoryRelation.RIDE.relation -> {
                setSubmittingTicketButtonText(getString(R.string.support_ride_selection))
            }
            SubcategoryRelation.TRANSACTION.relation -> {
                setSubmittingTicketButtonText(getString(R.string.support_transaction_selection))
            }
            else -> {
                setSubmittingTicketButtonText(getString(R.string.support_ticket))
            }
        }

        // A missing title hides the title line; a present one only sets the text, and visibility
        // is left as is.
        subcategory?.title?.let { titleCell.setTitleText(it) } ?: run { titleCell.setTitleVisibility(GONE) }
        category?.title?.let { categoryTitle ->
            titleCell.setCaptionText(categoryTitle)
            titleCell.setCaptionVisibility(VISIBLE)
        } ?: run { titleCell.setCaptionVisibility(GONE) }

        // The description is appended raw inside the body, so it is rendered as HTML. The
        // wrapper's dir attribute and text-align follow isRTL, and text uses a font loaded from
        // app assets.
        val descriptionData = subcategory?.description
        if (subcategory == null || descriptionData == null) {
            descriptionWebView.gone()
        } else {
            // The base URL and history URL are both null, and the page is declared as UTF-8
            // text/html.
            descriptionWebView.loadDataWithBaseURL(
                null, """
        <html dir="${if (isRTL) "rtl" else "ltr"}">
        <head>
            <style type="text/css">
                @font-face {
                    font-family: MyFont;
                    src: url("file:///android_asset/fonts/noto_sans_arabic_regular.ttf");
                }
                body {
                    font-family: MyFont;
                    font-size: 14px;
                    font-weight: 300;
                    text-align: ${if (isRTL) "right" else "left"};
                    text-decoration: none;
                }
            </style>
        </head>
        <body>
    """.trimIndent() + descriptionData + "</body></html>", "text/html", "UTF-8", null
            )
        }
    }

    /**
     * Both button methods move the guideline to 80% of the parent and show only their own button.
     * Neither hides the other, so both can be visible at once.
     */
    fun showCallSupport() {
        actionButtonsGuideline.setGuidelinePercent(0.8f)
        callSupportButton.visible()
    }

    fun showSubmittingTicketButton() {
        actionButtonsGuideline.setGuidelinePercent(0.8f)
        submittingTicketButton.visible()
    }

    /**
     * Resets the bottom padding to 0 because showHelpfulFeedback may have enlarged it.
     */
    fun showFeedback() {
        feedbackTextView.text =
            getString(R.string.support_feedback_question_for_subcategory)
        feedbackTextView.updatePadding(bottom = 0)
        feedbackTextView.visible()
        feedbackButtonsGroup.visible()
        feedbackUnhelpfulDescriptionTextView.gone()
    }

    fun showUnhelpfulFeedback() {
        feedbackTextView.text =
            getString(R.string.support_feedback_unhelpful_title_for_subcategory)

        val text = getString(R.string.support_feedback_unhelpful_desc_for_subcategory)

        val spannableText = SpannableString(text)

        // The "here" part of the description becomes a colored, clickable link
        val start = text.indexOf(getString(R.string.support_here))

        // Assumes the description string contains the support_here text. If "here" starts at index
        // 20, the span covers 20 to 24, end-exclusive.
        val end =
            start + getString(R.string.support_here).length

        // Tapping the span calls the presenter's feedBackClickListener, only when both the
        // presenter and the listener are set.
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                presenter?.feedBackClickListener?.invoke()
            }
        }

        spannableText.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // The link color comes from the colorSecondary theme attribute, resolved through the root
        // view.
        val colorSpan =
            ForegroundColorSpan(requireBinding().root.getColor(R.attr.colorSecondary))
        spannableText.setSpan(colorSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        feedbackUnhelpfulDescriptionTextView.text = spannableText
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
        feedbackUnhelpfulDescriptionTextView.movementMethod = LinkMovementMethod.getInstance()

        feedbackTextView.updatePadding(bottom = 0)

        feedbackTextView.visible()
        feedbackUnhelpfulDescriptionTextView.visible()
        feedbackButtonsGroup.gone()
    }

    fun showHelpfulFeedback() {
        feedbackTextView.text =
            getString(R.string.support_feedback_helpful_for_subcategory)
        // The bottom padding becomes twice the top padding, so a top of 8px gives a bottom of
        // 16px. The other two states set it back to 0.
        feedbackTextView.updatePadding(bottom = feedbackTextView.paddingTop * 2)
        feedbackTextView.visible()
        feedbackUnhelpfulDescriptionTextView.gone()
        feedbackButtonsGroup.gone()
    }

    private fun setSubmittingTicketButtonText(text: String) {
        submittingTicketButton.text = text
    }

    /**
     * The shimmer replaces the title cell and description while loading.
     */
    fun showLoading() {
        loading.visible()
        titleCell.gone()
        descriptionWebView.gone()
    }

    /**
     * This makes the description WebView visible again, even if initializeView hid it because
     * there was no description.
     */
    fun hideLoading() {
        loading.gone()
        titleCell.visible()
        descriptionWebView.visible()
    }

    /**
     * A null or blank message falls back to the network-problem string. Both snackbars get an OK
     * action whose listener does nothing itself, top gravity and the error type.
     */
    fun showError(message: String? = null) {
        if (message.isNullOrBlank()) {
            SnappSnackbar.make(
                requireBinding().root,
                getString(R.string.network_connection_problem),
                Snackbar.LENGTH_LONG
            )
        } else {
            SnappSnackbar.make(
                requireBinding().root,
                message,
                Snackbar.LENGTH_LONG
            )
        }
            .setPrimaryAction(
                R.string.support_ok,
                clickListener = View.OnClickListener {
                }
            )
            .setGravity(Gravity.TOP)
            .setType(SnappSnackbar.TYPE_ERROR)
            .show()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
