/*
 * Builds an alert dialog entirely in code: a themed card centered in a full-window root layout.
 * Builder fills a DialogParams, build resolves the dialog theme and calls the private constructor,
 * and init turns the params into views. The optional header image, title, description, custom view
 * and buttons are added to a ConstraintLayout in that order. Each is anchored below whatever child
 * was added last, so the order of addView calls sets the vertical order. With two buttons the card
 * stays invisible until a posted measurement picks a side-by-side or stacked layout. Taps on the
 * root outside the card cancel the dialog, subject to flags mirrored from setCancelable and
 * setCanceledOnTouchOutside.
 */
package cab.tallano.snappuikit.dialog

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.widget.TextViewCompat
import cab.tallano.snappuikit.TallanoButton
import com.google.android.material.textview.MaterialTextView
import resources.Attr
import resources.ViewIds
import utils.ImageResource
import theme.ThemeUtils
import utils.ViewProvider

class TallanoAlertDialog private constructor(context: Context, themeResId: Int, params: DialogParams) :
    AppCompatDialog(context, themeResId) {
    /**
     * Set only during init, and null when no button1 was configured; setting button2 without
     * button1 creates no buttons at all.
     */
    var buttonView1: TallanoButton? = null
        private set
    var buttonView2: TallanoButton? = null
        private set
    /**
     * Kept alongside the platform's own flags because the root's click listener reads these two,
     * and both start true.
     */
    private var cancelable: Boolean = true
    private var canceledOnTouchOutside: Boolean = true

    init {
        // The root fills the window (see onCreate). The card consumes its own clicks, so this
        // listener only fires for taps outside it.
        val rootRelativeLayout = RelativeLayout(getContext()).apply {
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
            id = ViewIds.dialog_root_layout
            setOnClickListener {
                if (cancelable && canceledOnTouchOutside) {
                    cancel()
                }
            }
        }
        // The card is centered in the root with a space4XLarge margin on every side and sizes to
        // its content.
        val mainLayout = ConstraintLayout(this.getContext()).apply {
            val lp = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            lp.addRule(RelativeLayout.CENTER_IN_PARENT)
            ThemeUtils.getDimensionPixelSizeFromThemeAttribute(getContext(), Attr.space4XLarge, 0)
                .let { spacing ->
                    lp.setMargins(
                        spacing,
                        spacing,
                        spacing,
                        spacing
                    )
                }
            layoutParams = lp

            // Min and max widths are applied only when the theme defines the attribute; the -1
            // default marks it as absent, so a missing attribute leaves ConstraintLayout's
            // defaults in place.
            ThemeUtils.getDimensionPixelSizeFromThemeAttribute(
                getContext(),
                Attr.tallanoAlertDialogMinWidth,
                -1
            )
                .takeIf { it != -1 }
                ?.let { minWidth = it }

            ThemeUtils.getDimensionPixelSizeFromThemeAttribute(
                getContext(),
                Attr.tallanoAlertDialogMaxWidth,
                -1
            )
                .takeIf { it != -1 }
                ?.let { maxWidth = it }

            // There is no top padding; each child's own topMargin spaces it from the card top or
            // from the view above it.
            ThemeUtils.getDimensionPixelSizeFromThemeAttribute(getContext(), Attr.spaceXLarge, 0)
                .let { spacing ->
                    setPadding(spacing, 0, spacing, spacing)
                }

            ThemeUtils.getDimensionPixelSizeFromThemeAttribute(getContext(), Attr.cornerRadiusSmall, 0)
                .toFloat()
                .let { cornerRadius ->
                    ThemeUtils.getDimenFromAttribute(getContext(), Attr.elevationTiny).let { elevation ->
                        ThemeUtils.applyCardBackground(
                            this,
                            cornerRadius,
                            ThemeUtils.getColorFromAttribute(getContext(), Attr.colorSurface),
                            elevation,
                            false
                        )
                    }
                }

            // Setting any listener, even null, makes the card clickable, so taps inside it are
            // consumed and never reach the root's click listener.
            setOnClickListener(null) // Not passing events down-below
        }

        // The header is added first when present, so topToPossibleBottom finds no children and
        // pins it to the card top.
        params.headerImageResource?.let { imageRes ->
            ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
                .apply {
                    topMargin = ThemeUtils.getDimensionPixelSizeFromThemeAttribute(
                        mainLayout.context,
                        Attr.spaceXLarge,
                        0
                    )
                    startToStart = 0
                    endToEnd = 0
                    // This must run before the view is added, because it anchors to whatever is
                    // currently the last child.
                    topToPossibleBottom(mainLayout)
                }
                .let { layoutParams ->
                    AppCompatImageView(mainLayout.context).apply {
                        adjustViewBounds = true
                        scaleType = ImageView.ScaleType.CENTER_INSIDE
                        id = ViewCompat.generateViewId()
                        this.layoutParams = layoutParams
                    }.also { imageRes.applyImageRes(it) }
                }.let { imageView ->
                    mainLayout.addView(imageView)
                }
        }
        // An empty title is skipped the same way as null, so no view or spacing is left behind.
        params.title
            ?.takeIf { it.isNotEmpty() }
            ?.let { title ->
                mainLayout.createTextView(title, Attr.spaceXLarge, Attr.textAppearanceSubtitle1)
            }?.apply {
                setTextColor(ThemeUtils.getColorFromAttribute(getContext(), Attr.colorOnSurface))
                mainLayout.addView(this)
            }
        params.description
            ?.takeIf { it.isNotEmpty() }
            ?.let { description ->
                mainLayout.createTextView(description, Attr.spaceLarge, Attr.textAppearanceBody2)
            }?.apply {
                setTextColor(ThemeUtils.getColorFromAttribute(getContext(), Attr.colorOnSurfaceMedium))
                mainLayout.addView(this)
            }
        // The provider's view is added as returned; no constraints are set here, so any
        // positioning comes from the provider itself.
        params.aboveButtonsViewProvider?.createView(mainLayout)?.let {
            mainLayout.addView(it)
        }

        // This falls back to WRAP_CONTENT when the theme lacks buttonHeightSmall.
        val buttonHeight: Int =
            ThemeUtils.getDimensionPixelSizeFromThemeAttribute(
                getContext(),
                Attr.buttonHeightSmall,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        if (params.button2 != null && params.button1 != null) {
            val spacingLarge = ThemeUtils.getDimensionPixelSizeFromThemeAttribute(getContext(), Attr.spaceLarge, 0)
            val spacingXSmall = ThemeUtils.getDimensionPixelSizeFromThemeAttribute(getContext(), Attr.spaceXSmall, 0)
            // Both buttons are created before either gets layout params, because each button's
            // constraints refer to the other's generated id.
            val (firstButton, secondButton) = createButton(
                dialog = this,
                config = params.button1!!
            ) to createButton(
                dialog = this,
                config = params.button2!!
            )
            // The first and second buttons form a horizontal chain: parent start to first, first
            // to second, second to parent end. Both take topToPossibleBottom before either is
            // added, so they anchor to the same view above.
            firstButton.layoutParams = ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                buttonHeight
            ).apply {
                endToStart = secondButton.id
                startToStart = 0
                topToPossibleBottom(mainLayout)
                marginEnd = spacingXSmall
                topMargin = spacingLarge
            }
            secondButton.layoutParams = ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                buttonHeight
            ).apply {
                endToEnd = 0
                startToEnd = firstButton.id
                topToPossibleBottom(mainLayout)
                marginStart = spacingXSmall
                topMargin = spacingLarge
            }
            listOf(firstButton, secondButton).let {
                buttonView1 = it[0]
                buttonView2 = it[1]
                mainLayout.addView(buttonView1)
                mainLayout.addView(buttonView2)
            }
            val button1 = buttonView1!!
            val button2 = buttonView2!!
            // The card is made INVISIBLE rather than GONE so it is still measured and laid out,
            // but the side-by-side arrangement is not shown before the posted check below.
            mainLayout.visibility = View.INVISIBLE
            // Both the TextView minWidth and the View minimumWidth are zeroed so the measured
            // width reflects the text alone, which the width check below relies on.
            button1.minWidth = 0
            button2.minWidth = 0
            button1.minimumWidth = 0
            button2.minimumWidth = 0
            // The check is deferred with post so it reads measured widths after layout instead of
            // the zeros reported beforehand.
            button2.post {
                val xSmallSpacing =
                    ThemeUtils.getDimensionPixelSizeFromThemeAttribute(getContext(), Attr.spaceXSmall, 0)
                // Only button1 is tested against two thirds of the card width minus spaceXSmall.
                // Example: a 300 px card with an 8 px spacing gives 300 * 2 / 3 - 8 = 192, so a
                // 200 px button1 switches to stacked while a 180 px one stays side by side.
                if (button1.measuredWidth.toFloat() > ((mainLayout.measuredWidth * 2 / 3f) - xSmallSpacing)) {
                    // Change layout to buttons on top of each other
                    val stackedButtonHeight = ThemeUtils.getDimensionPixelSizeFromThemeAttribute(
                        getContext(),
                        Attr.buttonHeightSmall,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    // button1's original vertical anchor (topToBottom or topToTop) is copied so
                    // the stacked pair still sits below the same view as before.
                    val previousParams = button1.layoutParams as ConstraintLayout.LayoutParams
                    // A width of 0 with start and end tied to the parent stretches each stacked
                    // button across the card's padded width.
                    button1.layoutParams = ConstraintLayout.LayoutParams(0, stackedButtonHeight).apply {
                        topToBottom = previousParams.topToBottom
                        topToTop = previousParams.topToTop
                        startToStart = 0
                        endToEnd = 0
                        topMargin = ThemeUtils.getDimensionPixelSizeFromThemeAttribute(
                            getContext(),
                            Attr.spaceLarge,
                            0
                        )
                    }
                    // button2 drops its horizontal chain links and hangs directly under button1,
                    // separated by spaceXSmall.
                    button2.layoutParams = ConstraintLayout.LayoutParams(0, stackedButtonHeight).apply {
                        topToBottom = button1.id
                        startToStart = 0
                        endToEnd = 0
                        topMargin = xSmallSpacing
                    }
                }
                // The card is revealed in both branches, whether or not the buttons were
                // restacked.
                mainLayout.visibility = View.VISIBLE
            }
        } else if (params.button1 != null) {
            // With a single button, the layout params are passed straight to createButton because
            // no other id is needed. The Pair with null exists only for the destructuring; the
            // button spans the full width under the last child.
            val (firstButton) = createButton(
                dialog = this,
                config = params.button1!!,
                layoutParams = ConstraintLayout.LayoutParams(
                    0,
                    buttonHeight
                ).apply {
                    topToPossibleBottom(mainLayout)
                    startToStart = 0
                    endToEnd = 0
                    topMargin = ThemeUtils.getDimensionPixelSizeFromThemeAttribute(
                        getContext(),
                        Attr.spaceLarge,
                        0
                    )
                }
            ) to null
            buttonView1 = firstButton
            mainLayout.addView(buttonView1)
        }
        // The card becomes the root's only child, and the root replaces the dialog's content view.
        rootRelativeLayout.addView(mainLayout)
        setContentView(rootRelativeLayout)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The window is stretched to the whole screen after super.onCreate, so the root receives
        // taps anywhere outside the card.
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    /**
     * The flag is copied so the root's outside-tap listener also respects it.
     */
    override fun setCancelable(cancelable: Boolean) {
        super.setCancelable(cancelable)
        this.cancelable = cancelable
    }

    /**
     * Enabling cancel-on-touch-outside also forces cancelable to true, which matches what the
     * platform Dialog does with its own flag.
     */
    override fun setCanceledOnTouchOutside(cancel: Boolean) {
        super.setCanceledOnTouchOutside(cancel)
        canceledOnTouchOutside = cancel
        if (cancel) cancelable = true
    }

    /**
     * A plain mutable holder filled by Builder; a null field means that element is left out of the
     * dialog.
     */
    class DialogParams {
        var title: String? = null
        var description: String? = null
        var headerImageResource: ImageResource? = null
        var aboveButtonsViewProvider: ViewProvider? = null
        var button1: ButtonConfig? = null
        var button2: ButtonConfig? = null
    }

    /**
     * resId is passed as the defStyleAttr of TallanoButton, so each style is a theme attribute.
     */
    enum class ButtonStyle(internal val resId: Int) {
        PRIMARY(Attr.materialButtonStyle),
        SECONDARY(Attr.materialButtonStyleSecondary),
        TEXT_SECONDARY(Attr.textButtonStyleSecondary)
    }

    /**
     * The text is shown on a single line and ellipsized at the end; the style selects the button's
     * defStyleAttr.
     */
    class ButtonConfig(val text: String, val style: ButtonStyle)

    /**
     * Setters return the same Builder for chaining, and a repeated call overwrites the earlier
     * value. build hands over this Builder's single params object, which the constructor reads
     * only while it runs init.
     */
    class Builder {
        private val params = DialogParams()

        fun title(text: String?) =
            this.apply {
                params.title = text
            }

        fun description(text: String?) =
            this.apply {
                params.description = text
            }

        fun headerImage(imageRes: ImageResource?) =
            this.apply {
                params.headerImageResource = imageRes
            }

        fun customViewAboveButtons(viewProvider: ViewProvider?) =
            this.apply {
                params.aboveButtonsViewProvider = viewProvider
            }

        fun button1(text: String, style: ButtonStyle) =
            this.apply {
                ButtonConfig(text, style).let {
                    params.button1 = it
                }
            }

        /**
         * This only takes effect when button1 is also set; otherwise no button is created.
         */
        fun button2(text: String, style: ButtonStyle) =
            this.apply {
                ButtonConfig(text, style).let {
                    params.button2 = it
                }
            }

        /**
         * The dialog theme comes from tallanoAlertDialogStyle in the caller's context theme.
         */
        fun build(context: Context) =
            TallanoAlertDialog(
                context,
                ThemeUtils.getResourceFromAttribute(context, Attr.tallanoAlertDialogStyle),
                params
            )
    }

    companion object {
        /**
         * Anchors the top edge below the parent's last child, or to the parent top (0 is
         * ConstraintLayout's parent id) when the parent is still empty. Example: a title added
         * after the header image lands below the image; with no image it lands at the top.
         */
        internal fun ConstraintLayout.LayoutParams.topToPossibleBottom(parent: ViewGroup) {
            if (parent.childCount > 0) {
                topToBottom = parent.getChildAt(parent.childCount - 1).id
            } else {
                topToTop = 0
            }
        }

        /**
         * Builds a horizontally centered text view with a theme-derived top margin and text
         * appearance, anchored below the current last child. It does not add the view; the caller
         * adds it after applying the text color.
         */
        private fun ConstraintLayout.createTextView(
            text: String,
            layoutAttr: Int,
            textAppearanceAttr: Int
        ) =
            MaterialTextView(context, null).apply {
                id = ViewCompat.generateViewId()
                layoutParams = ConstraintLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    topMargin = ThemeUtils.getDimensionPixelSizeFromThemeAttribute(context, layoutAttr, 0)
                    topToPossibleBottom(this@createTextView)
                    startToStart = 0
                    endToEnd = 0
                }
                setText(text)
                gravity = Gravity.CENTER
                TextViewCompat.setTextAppearance(
                    this,
                    ThemeUtils.getResourceFromAttribute(context, textAppearanceAttr)
                )
            }

        /**
         * Each button gets a fresh generated id, which the two-button constraints rely on. The
         * style's theme attribute is passed as defStyleAttr, and layout params are applied only
         * when supplied.
         */
        private fun createButton(
            dialog: TallanoAlertDialog,
            config: ButtonConfig,
            layoutParams: ConstraintLayout.LayoutParams? = null
        ) =
            View.generateViewId().let { id ->
                TallanoButton(dialog.context, null, config.style.resId).apply {
                    this.id = id
                    text = config.text
                    // Both setSingleLine and maxLines are set, together with an end ellipsis, so
                    // long labels are truncated rather than wrapped; this keeps the button height
                    // fixed for the measurement check.
                    setSingleLine()
                    maxLines = 1
                    ellipsize = TextUtils.TruncateAt.END
                    layoutParams?.let {
                        this.layoutParams = it
                    }
                }
            }
    }
}
