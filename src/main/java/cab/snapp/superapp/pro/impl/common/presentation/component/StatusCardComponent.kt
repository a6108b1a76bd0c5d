/*
 * Status card that shows a subscription badge and title, the remaining days with an icon, and
 * optionally a warning or error message row below the remaining-day text. The main layout is
 * attached to the card at construction, while the warning and error layouts are inflated detached
 * and added only when their setup method runs. Each setup re-adds its row, copies the card's
 * current constraints, connects the row below remainingDay, and changes the bottom padding before
 * applying the constraints. Card styling is set in init, and margins plus the grey icon filter are
 * set in onFinishInflate.
 */
package cab.snapp.superapp.pro.impl.common.presentation.component

import databinding.StatusCardBinding
import databinding.StatusErrorBinding
import databinding.StatusWarningBinding
import models.RemainingDay
import themeutils.applyCardBackground
import themeutils.getColorFromAttribute
import themeutils.getDimenFromAttribute
import android.content.Context
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import cab.snapp.snappuikit.utils.viewgroup.CardConstraintLayout
import designsystem.Attr
import resources.ResAttr
import resources.ResDimen

class StatusCardComponent
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : CardConstraintLayout(context = context, attrs, defStyleAttr) {
    private val mainBinding = StatusCardBinding.inflate(LayoutInflater.from(context), this)
    // attachToParent is false, so the warning and error roots stay out of the view hierarchy until
    // a message setup adds them.
    private val warningBinding = StatusWarningBinding.inflate(LayoutInflater.from(context), this, false)
    private val errorBinding = StatusErrorBinding.inflate(LayoutInflater.from(context), this, false)

    init {
        // A generated id lets the card be addressed by id, which a ConstraintLayout parent needs
        // to place it.
        id = generateViewId()
        // Top and bottom padding start equal; the message setups later replace only the bottom
        // value with spaceMedium.
        setPaddingRelative(
            0,
            context.resources.getDimension(ResDimen.pro_status_card_vertical_padding).toInt(),
            0,
            context.resources.getDimension(ResDimen.pro_status_card_vertical_padding).toInt(),
        )
        applyCardBackground(
            getDimenFromAttribute(context, ResAttr.cornerRadiusMedium),
            getColorFromAttribute(context, Attr.colorSurface),
        )
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // These fresh params drop any size or margins from XML, so the margins are set right
        // after: spaceXLarge at both sides and spaceMedium above and below.
        layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)

        val start = getDimenFromAttribute(context, ResAttr.spaceXLarge)
        val vertical = getDimenFromAttribute(context, ResAttr.spaceMedium)
        (layoutParams as MarginLayoutParams).setMargins(start, vertical, start, vertical)

        // makes the icon grey
        mainBinding.subscriptionIcon.colorFilter =
            ColorMatrixColorFilter(
                ColorMatrix().also {
                    // A saturation of 0 maps each pixel to its luminance; for example, pure red
                    // (255, 0, 0) becomes a grey of about 54.
                    it.setSaturation(0f)
                },
            )
    }

    // One flag drives both enabled and selected on the badge, so its state-based drawables can
    // style both states from a single value.
    fun setSubscriptionStatus(subscriptionText: String, statusBadgeEnable: Boolean, statusTitle: String) {
        mainBinding.statusTitle.text = statusTitle
        mainBinding.status.apply {
            text = subscriptionText
            isEnabled = statusBadgeEnable
            isSelected = statusBadgeEnable
        }
    }

    fun setRemainingDay(day: RemainingDay) {
        mainBinding.remainingDay.text = day.remainingDayDisplayText
        mainBinding.remainingDayIcon.setImageResource(day.getIcon())
        mainBinding.remainingTitle.text = day.remainingDayTitle
    }

    /**
     *  this function setup warning message in package status card
     *  @param message received message that would be set in the view
     */
    fun setupInExpirationPeriodMessage(message: String) {
        // A view can have only one parent, so removing the row first lets this method run again
        // without addView throwing; removing a view that is not a child does nothing.
        warningBinding.let { binding ->
            removeView(binding.root)
            this.addView(binding.root)
            binding.messageWarning.text = message
            val constraintSet = ConstraintSet()
            // Cloning happens after addView, so the set includes the new row; ConstraintSet.clone
            // needs every child to have an id.
            constraintSet.clone(this)

            val sideMargin = getDimenFromAttribute(context, ResAttr.spaceLarge)
            val verticalMargin = context.resources.getDimension(ResDimen.pro_status_card_vertical_padding).toInt()

            // The row sits below remainingDay, with the status padding as the gap and spaceLarge
            // margins from both card edges.
            constraintSet.connect(binding.root.id, ConstraintSet.TOP, mainBinding.remainingDay.id, ConstraintSet.BOTTOM, verticalMargin)
            constraintSet.connect(binding.root.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, sideMargin)
            constraintSet.connect(binding.root.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, sideMargin)

            val verticalPadding = context.resources.getDimension(ResDimen.pro_status_card_vertical_padding).toInt()
            val bottomPadding = getDimenFromAttribute(context, ResAttr.spaceMedium)
            setPaddingRelative(0, verticalPadding, 0, bottomPadding)
            constraintSet.applyTo(this)
        }
    }

    /**
     * this function shows the message if package is expired
     * @param message received message that would be set in the view
     */
    fun setupExpiredMessage(message: String) {
        // The steps are the same as the warning setup, but with spaceMedium side margins. Both
        // rows anchor to remainingDay's bottom, so calling both setups puts them at the same spot.
        errorBinding.let { binding ->
            removeView(binding.root)
            this.addView(binding.root)

            binding.messageError.text = message

            val sideMargin = getDimenFromAttribute(context, ResAttr.spaceMedium)
            val verticalMargin = context.resources.getDimension(ResDimen.pro_status_card_vertical_padding).toInt()

            val constraintSet = ConstraintSet()
            constraintSet.clone(this)
            constraintSet.connect(binding.root.id, ConstraintSet.TOP, mainBinding.remainingDay.id, ConstraintSet.BOTTOM, verticalMargin)
            constraintSet.connect(binding.root.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, sideMargin)
            constraintSet.connect(binding.root.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, sideMargin)

            val verticalPadding = context.resources.getDimension(ResDimen.pro_status_card_vertical_padding).toInt()
            val bottomPadding = getDimenFromAttribute(context, ResAttr.spaceMedium)
            setPaddingRelative(0, verticalPadding, 0, bottomPadding)
            constraintSet.applyTo(this)
        }
    }
}
