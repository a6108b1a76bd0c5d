/*
 * Renders a support ticket's detail screen inside a full-height bottom sheet dialog, with the
 * ticket text, the answer or a waiting note, and a feedback area. bind must come first: every view
 * getter goes through the binding and throws once unBind has cleared it. After bind, a loading
 * view stays up until setTicketInfo or showErrorSnackBar hides it. Clicks, the seen report, the
 * error dismissal and the feedback link are all passed to the presenter by null-safe calls, so
 * they do nothing before setPresenter.
 */
package cab.snapp.support.impl.units.support_ticket_detail

import ticket.TicketDetail
import resources.R
import supportbinding.SupportTicketDetailBinding
import price.PriceFormatter
import ticketdetail.SupportTicketDetailPresenter
import snackbar.SnappSnackbar
import snackbar.setElevation
import extensions.getJalaliDateCalendarTool
import extensions.getJalaliTime
import extensions.getString
import extensions.gone
import extensions.visible
import theme.getDimensionPixelSizeFromThemeAttribute
import colors.getColor
import android.app.Dialog
import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import cab.snapp.arch.protocol.BaseDialogViewWithBinding
import cab.tallano.snappuikit.TallanoButton
import cab.snapp.snappuikit.cell.*
import cab.snapp.snappuikit.chat.ChatBubble
import cab.snapp.snappdialog.widgets.SnappLoading
import cab.snapp.snappuikit.toolbar.SnappToolbar
import cab.tallano.support.api.TicketStatusType
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.textview.MaterialTextView
import com.google.android.material.snackbar.Snackbar
import kotlin.properties.Delegates

class SupportTicketDetailView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr),
    BaseDialogViewWithBinding<SupportTicketDetailPresenter, SupportTicketDetailBinding> {
    /**
     * Extra height added to the dialog height.
     * Only a change away from the initial 0 is accepted.
     */
    private var cutoutSafeInsetTop by Delegates.vetoable(0) { _, oldValue, _ ->
        oldValue == 0
    }
    private var presenter: SupportTicketDetailPresenter? = null
    private var binding: SupportTicketDetailBinding? = null
    /**
     * Throws if read before bind or after unBind; every view getter below depends on it.
     */
    private val requireBinding: SupportTicketDetailBinding
        get() = binding!!
    private val feedbackHelpfulBtn: TallanoButton
        get() = requireBinding.feedbackHelpfulButton
    private val feedbackTV: MaterialTextView
        get() = requireBinding.feedbackTextView
    private val feedbackUnhelpfulBtn: TallanoButton
        get() = requireBinding.feedbackUnhelpfulButton
    private val feedbackUnhelpfulDescriptionTV: MaterialTextView
        get() = requireBinding.feedbackUnhelpfulDescriptionTextView

    private val loading: SnappLoading
        get() = requireBinding.loadingView
    private val responseChatBubble: ChatBubble
        get() = requireBinding.responseChatBubble
    private val ticketChatBubble: ChatBubble
        get() = requireBinding.ticketChatBubble
    private val titleCell: IconCell
        get() = requireBinding.supportTicketDetailCell
    private val toolbar: SnappToolbar
        get() = requireBinding.toolbar
    private val waitingForResponseTV: MaterialTextView
        get() = requireBinding.waitingForResponseTextView

    /**
     * Builds the title cell's overline from the relation data, then sets title and caption,
     * showing each part only when its value is non-null.
     */
    private fun setTicketTopic(ticketDetail: TicketDetail) {
        titleCell.visible()
        var topicOverLineString: String? = null
        // Only relations 1 and 2 build an overline; any other value, or missing relation info,
        // leaves it null and the overline is hidden.
        when (ticketDetail.relation) {
            1 -> {
                val rideRelation = ticketDetail.relationInfo?.ride
                if (rideRelation != null) {
                    topicOverLineString =
                        listOfNotNull(
                            if (rideRelation.state == 5) {
                                context.getString(R.string.support_ticket_detail_relation_successful_ride)
                            } else {
                                context.getString(R.string.support_ticket_detail_relation_cancelled_ride)
                            },
                            rideRelation.finalPrice?.let { PriceFormatter.getFinalPriceText(context, it.toDouble()) },
                            rideRelation.createdAt?.getJalaliTime(),
                            rideRelation.createdAt?.getJalaliDateCalendarTool()?.gregorianDate,
                        ).joinToString(" - ")
                }
            }

            // If the relation info is present but every part is null, joinToString gives an empty
            // string, which is still shown as the overline.
            2 -> {
                val balanceRelation = ticketDetail.relationInfo?.transaction
                if (balanceRelation != null) {
                    var changedBalanceText: String? = null
                    balanceRelation.creditor?.toDouble()?.let { creditor ->
                        if (creditor > 0) {
                            changedBalanceText =
                                PriceFormatter.getFinalPriceText(context, creditor) + " - " +
                                context.getString(R.string.support_ticket_detail_relation_increased_balance)
                        }
                    }
                    // Checked after creditor, so when both amounts are positive the debtor text
                    // replaces the creditor text, for example creditor 5000 and debtor 2000 give
                    // the decreased-balance line for 2000.
                    balanceRelation.debtor?.toDouble()?.let { debtor ->
                        if (debtor > 0) {
                            changedBalanceText =
                                PriceFormatter.getFinalPriceText(context, debtor) + " - " +
                                context.getString(R.string.support_ticket_detail_relation_decreased_balance)
                        }
                    }
                    topicOverLineString =
                        listOfNotNull(
                            changedBalanceText,
                            balanceRelation.createdAt?.getJalaliTime(),
                            balanceRelation.createdAt?.getJalaliDateCalendarTool()?.gregorianDate,
                        ).joinToString(" - ")
                }
            }
        }
        if (topicOverLineString != null) {
            titleCell.setOverLineText(topicOverLineString)
            titleCell.setOverLineVisibility(View.VISIBLE)
        } else {
            titleCell.setOverLineVisibility(View.GONE)
        }

        ticketDetail.subcategoryTitle?.let {
            titleCell.setTitleText(it)
            titleCell.setTitleVisibility(View.VISIBLE)
        } ?: run {
            titleCell.setTitleVisibility(View.GONE)
        }

        ticketDetail.parentCategoryTitle?.let {
            titleCell.setCaptionText(it)
            titleCell.setCaptionVisibility(View.VISIBLE)
        } ?: run {
            titleCell.setCaptionVisibility(View.GONE)
        }
    }

    /**
     * Fills the ticket bubble and picks between the answer bubble and the waiting text; neither
     * branch hides the other branch's view.
     */
    fun setTicketInfo(isActive: Boolean, ticketDetail: TicketDetail) {
        loading.gone()
        setTicketTopic(ticketDetail)
        ticketChatBubble.setBubbleText(ticketDetail.description.toString())
        ticketChatBubble.setBubbleTimeText(ticketDetail.createdAt?.getJalaliTime())
        ticketChatBubble.setBubbleType(ChatBubble.Type.SENDER)
        ticketChatBubble.visible()

        // The answer is shown only when it is non-empty and the status equals the ANSWERED type;
        // an answer with any other status falls through to the waiting text.
        if (!ticketDetail.answer.isNullOrEmpty() && ticketDetail.status == TicketStatusType.ANSWERED.type) {
            // The seen report is sent only for active tickets, once for each call to this method.
            if (isActive) presenter?.sendTicketIsSeen(ticketDetail.id)
            responseChatBubble.setBubbleType(ChatBubble.Type.RECEIVER)
            responseChatBubble.setBubbleText(ticketDetail.answer.toString())
            responseChatBubble.setBubbleTimeText(ticketDetail.answeredAt?.getJalaliTime())
            responseChatBubble.visible()
        } else {
            waitingForResponseTV.visible()
        }
    }

    fun setToolbarTitle(isActive: Boolean) {
        if (isActive) {
            toolbar.setTitle(getString(R.string.support_active_ticket_detail_toolbar_title))
        } else {
            toolbar.setTitle(getString(R.string.support_history_ticket_detail_toolbar_title))
        }
    }

    /**
     * The cast throws if the dialog is null or not a BottomSheetDialog, so this view must be
     * hosted in a bottom sheet.
     */
    override fun setupDialog(dialog: Dialog?, dialogMaxHeight: Int) {
        val dialogBottomSheet = dialog as BottomSheetDialog
        dialogBottomSheet.behavior.apply {
            // Peek height and view height both equal the screen height plus the inset, for example
            // 2000 + 80 = 2080 px, so the sheet covers the full display.
            peekHeight = context.resources.displayMetrics.heightPixels + cutoutSafeInsetTop
        }

        layoutParams.also {
            it?.height = context.resources.displayMetrics.heightPixels + cutoutSafeInsetTop
        }
        // Assigning the params back makes the view request a new layout with the changed height.
        layoutParams = layoutParams
        dialogBottomSheet.behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * Hides the loading view and shows a long error snackbar at the top; a null or blank message
     * falls back to the network-connection text.
     */
    fun showErrorSnackBar(message: String?) {
        loading.gone()
        val elevation: Float =
            context.getDimensionPixelSizeFromThemeAttribute(R.attr.elevationXLarge, 16).toFloat()
        val snackbar =
            if (!message.isNullOrBlank()) {
                SnappSnackbar.make(this, message, Snackbar.LENGTH_LONG)
            } else {
                SnappSnackbar.make(this, getString(R.string.network_connection_problem), Snackbar.LENGTH_LONG)
            }
        snackbar
            .addCallback(
                object : BaseTransientBottomBar.BaseCallback<SnappSnackbar>() {
                    // Any dismissal, whether timeout, swipe or the action button, sends the
                    // presenter back.
                    override fun onDismissed(transientBottomBar: SnappSnackbar?, event: Int) {
                        super.onDismissed(transientBottomBar, event)
                        presenter?.navigateBack()
                    }
                },
            )
        snackbar
            .setPrimaryAction(R.string.support_okay_button) {}
            .setElevation(elevation)
            .setGravity(Gravity.TOP)
            .setType(SnappSnackbar.TYPE_ERROR)
            .show()
    }

    /**
     * Puts the feedback area in its asking state: question text, both buttons, no description, and
     * bottom padding set to 0.
     */
    fun showFeedback() {
        feedbackTV.text = getString(R.string.support_feedback_question_for_ticket)
        feedbackTV.setPadding(
            feedbackTV.paddingLeft,
            feedbackTV.paddingTop,
            feedbackTV.paddingRight,
            0,
        )
        feedbackTV.visible()
        feedbackHelpfulBtn.visible()
        feedbackUnhelpfulBtn.visible()
        feedbackUnhelpfulDescriptionTV.gone()
        // Passes the question view to the presenter's onHandleShowCase.
        presenter?.onHandleShowCase(feedbackTV)
    }

    fun showHelpfulFeedback() {
        feedbackTV.text = getString(R.string.support_feedback_helpful_for_ticket)
        feedbackTV.setPadding(
            feedbackTV.paddingLeft,
            feedbackTV.paddingTop,
            feedbackTV.paddingRight,
            feedbackTV.paddingTop * 2,
        )
        feedbackTV.visible()
        feedbackUnhelpfulDescriptionTV.gone()
        feedbackHelpfulBtn.gone()
        feedbackUnhelpfulBtn.gone()
    }

    /**
     * Shows the unhelpful title plus a description in which the support_here text is coloured and
     * clickable.
     */
    fun showUnhelpfulFeedback() {
        feedbackTV.text = getString(R.string.support_feedback_unhelpful_title_for_ticket)
        getString(R.string.support_feedback_unhelpful_desc_for_ticket).let { description ->
            val handleClicking = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    presenter?.feedBackClickListener?.invoke()
                }
            }
            val spannableString = SpannableString(description)
            // The description must contain the support_here text; otherwise indexOf returns -1 and
            // setSpan throws for the negative start.
            val startIndex = description.indexOf(getString(R.string.support_here))
            val endIndex = startIndex + getString(R.string.support_here).length
            spannableString.setSpan(handleClicking, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableString.setSpan(
                ForegroundColorSpan(requireBinding.root.getColor(R.attr.colorSecondary)),
                startIndex,
                endIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
            feedbackUnhelpfulDescriptionTV.text = spannableString
            // Without LinkMovementMethod the ClickableSpan would not receive taps.
            feedbackUnhelpfulDescriptionTV.movementMethod = LinkMovementMethod.getInstance()
        }
        feedbackTV.setPadding(
            feedbackTV.paddingLeft,
            feedbackTV.paddingTop,
            feedbackTV.paddingRight,
            0,
        )
        feedbackTV.visible()
        feedbackUnhelpfulDescriptionTV.visible()
        feedbackHelpfulBtn.gone()
        feedbackUnhelpfulBtn.gone()
    }

    /**
     * After this, any view getter throws, so no view method may run until bind is called again.
     */
    override fun unBind() {
        binding = null
    }

    /**
     * The binding is stored first because each listener setup below reads views through
     * requireBinding.
     */
    override fun bind(viewBinding: SupportTicketDetailBinding?) {
        binding = viewBinding
        toolbar.setNavigationOnClickListener {
            // Taps are ignored while the navigation view is not clickable.
            if (!it.isClickable) return@setNavigationOnClickListener
            presenter?.onBackClick()
        }
        feedbackHelpfulBtn.setOnClickListener {
            presenter?.onFeedbackHelpfulClick()
        }
        feedbackUnhelpfulBtn.setOnClickListener {
            presenter?.onFeedbackUnhelpfulClick()
        }
        // Loading stays visible until setTicketInfo or showErrorSnackBar hides it.
        loading.visible()
    }

    /**
     * The presenter may be null; every call into it is null-safe, so actions before this call do
     * nothing.
     */
    override fun setPresenter(presenter: SupportTicketDetailPresenter?) {
        this.presenter = presenter
    }
}
