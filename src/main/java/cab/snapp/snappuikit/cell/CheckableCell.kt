package cab.snapp.snappuikit.cell

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.ImageViewCompat
import cab.snapp.snappuikit.button.SnappCheckableButton
import androidx.appcompat.content.res.AppCompatResources
import resources.Attr
import resources.LayoutIds
import resources.StyleIds
import resources.Styleable
import resources.ViewIds
import theme.ThemeUtils

/**
 * A checkable cell.
 */
class CheckableCell @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = Attr.checkableCellStyle
) : BaseCell(context, attrs, defStyleAttr) {
    /**
     * Declared above the init block, so these defaults are already set when initAttrs runs and are
     * not reset after construction.
     */
    private var labelView: AppCompatTextView? = null
    private var checkableButton: SnappCheckableButton? = null
    private var labelText: String = ""
    private var labelTextAppearance = -1
    private var labelColor: Int = -1
    private var checkableIconTint: Int = -1

    init {
        // Order matters: attributes are read first, the layout is inflated with
        // largeCellMinHeight, then fillData pushes the stored values into the inflated views.
        initAttrs(attrs, defStyleAttr)
        initViews()
        fillData()
    }

    /**
     * Visibility is only raised to VISIBLE for non-empty text; empty text leaves the layout's own
     * visibility untouched.
     */
    override fun fillData() {
        background = cellBackground
        ThemeUtils.setTextAppearance(labelView, labelTextAppearance)
        setMainIconDrawable(mainIcon)
        setMainIconTint(mainIconColor)
        titleText = title
        captionText = caption
        captionTopPadding = captionPaddingTop
        captionBottomPadding = captionPaddingBottom
        overLineText = overLine
        setLabel(labelText)
        setTitleTextColor(titleColor)
        setCaptionTextColor(captionColor)
        setOverLineTextColor(overLineColor)
        setLabelColor(labelColor)

        if (title.isNotEmpty()) setTitleVisibility(View.VISIBLE)
        if (caption.isNotEmpty()) setCaptionVisibility(View.VISIBLE)
        if (overLine.isNotEmpty()) setOverLineVisibility(View.VISIBLE)
        if (labelText.isNotEmpty()) setLabelVisibility(View.VISIBLE)

        // This reads checkableIconTint while the init block is still running, so it gets the value
        // from initAttrs.
        setCheckableIconTint(checkableIconTint)
        // A divider visibility attribute of 1 hides the divider
        if (cellDividerVisibility == 1) setDividerVisibility(View.GONE)
        setCellDividerColor(dividerColor)
        titleMaxLines = titleMaxLine
        captionMaxLines = captionMaxLine
        overLineMaxLines = overLineMaxLine
        setLabelMaxLines(labelMaxLine)
    }

    override fun initAttrs(attrs: AttributeSet?, defStyleAttrs: Int) {
        // With null attrs nothing is read, so every field keeps its declared or inherited default.
        if (attrs != null) {
            // Values come from the XML first, then the defStyleAttr theme style, then
            // Widget_UiKit_CheckableCell.
            val typedArray = context.obtainStyledAttributes(
                attrs,
                Styleable.CheckableCell,
                defStyleAttrs,
                StyleIds.Widget_UiKit_CheckableCell
            )

            cellBackground = typedArray.getDrawable(Styleable.CheckableCell_checkableCellBackground)
            cellDividerVisibility =
                typedArray.getInt(
                    Styleable.CheckableCell_checkableCellDividerVisibility,
                    0
                )
            largeCellMinHeight =
                typedArray.getDimensionPixelSize(Styleable.CheckableCell_checkableCellLargeMinHeight, 0)
            mediumCellMinHeight =
                typedArray.getDimensionPixelSize(Styleable.CheckableCell_checkableCellMediumMinHeight, 0)
            dividerColor =
                typedArray.getColor(
                    Styleable.CheckableCell_checkableCellDividerColor,
                    colorOnSurfaceWeak
                )

            captionPaddingTop =
                typedArray.getDimensionPixelSize(Styleable.CheckableCell_checkableCellCaptionPaddingTop, 0)
            captionPaddingBottom =
                typedArray.getDimensionPixelSize(Styleable.CheckableCell_checkableCellCaptionPaddingBottom, 0).toInt()

            title = typedArray.getString(Styleable.CheckableCell_checkableCellTitle) ?: ""
            caption = typedArray.getString(Styleable.CheckableCell_checkableCellCaption) ?: ""
            overLine = typedArray.getString(Styleable.CheckableCell_checkableCellOverLine) ?: ""
            labelText = typedArray.getString(Styleable.CheckableCell_checkableCellLabel) ?: ""

            titleColor =
                typedArray.getColor(
                    Styleable.CheckableCell_checkableCellTitleColor,
                    colorOnSurface
                )
            captionColor =
                typedArray.getColor(
                    Styleable.CheckableCell_checkableCellCaptionColor,
                    colorOnSurfaceMedium
                )
            overLineColor =
                typedArray.getColor(
                    Styleable.CheckableCell_checkableCellOverLineColor,
                    colorOnSurfaceMedium
                )
            labelColor =
                typedArray.getColor(
                    Styleable.CheckableCell_checkableCellLabelColor,
                    colorOnSurface
                )

            val mainIcon =
                typedArray.getResourceId(Styleable.CheckableCell_checkableCellMainIcon, -1)
            if (mainIcon != -1) this.mainIcon = AppCompatResources.getDrawable(context, mainIcon)
            mainIconColor = typedArray.getColor(Styleable.CheckableCell_checkableCellMainIconTint, 0)
            checkableIconTint =
                typedArray.getColor(Styleable.CheckableCell_checkableCellCheckableIconTint, colorPrimary)

            // Title, caption and overline default to 3 lines and the label to 2 when unset.
            titleMaxLine = typedArray.getInt(Styleable.CheckableCell_checkableCellTitleMaxLines, 3)
            captionMaxLine = typedArray.getInt(Styleable.CheckableCell_checkableCellCaptionMaxLines, 3)
            overLineMaxLine = typedArray.getInt(Styleable.CheckableCell_checkableCellOverLineMaxLines, 3)
            labelMaxLine = typedArray.getInt(Styleable.CheckableCell_checkableCellLabelMaxLines, 2)

            labelTextAppearance =
                typedArray.getResourceId(Styleable.CheckableCell_checkableCellLabelTextAppearance, -1)

            // Every read must come before this, since a recycled TypedArray can no longer be used.
            typedArray.recycle()
        }
    }

    override fun initViews() {
        // The min height is set before inflating; the visibility overrides below adjust it
        // afterwards.
        minHeight = largeCellMinHeight
        inflate(context, LayoutIds.layout_cell_checkbox_large, this)
        titleTv = findViewById(ViewIds.title_tv)
        captionTv = findViewById(ViewIds.caption_tv)
        overLineTv = findViewById(ViewIds.over_line_tv)
        labelView = findViewById(ViewIds.label_tv)
        mainIconIv = findViewById(ViewIds.main_icon_iv)
        divider = findViewById(ViewIds.divider)
        checkableButton = findViewById(ViewIds.cell_checkable_ib)
    }

    /**
     * Each of these overrides calls setLargeCellMinHeight after the visibility change, including
     * the calls made from fillData.
     */
    override fun setCaptionVisibility(visibility: Int) {
        super.setCaptionVisibility(visibility)
        setLargeCellMinHeight()
    }

    override fun setOverLineVisibility(visibility: Int) {
        super.setOverLineVisibility(visibility)
        setLargeCellMinHeight()
    }

    override fun setTitleVisibility(visibility: Int) {
        super.setTitleVisibility(visibility)
        setLargeCellMinHeight()
    }

    /**
     * Is chcikable icon checked or not?
     */
    val isChecked get() = checkableButton?.isChecked ?: false

    /**
     * To set button on CheckedChangeListener
     */
    fun setOnCheckedChangeListener(onCheckedChangeListener: SnappCheckableButton.OnCheckedChangeListener) {
        // Without an inflated button the listener is dropped and never attached later.
        checkableButton?.setOnCheckedChangeListener(onCheckedChangeListener)
    }

    /**
     * Set icon rotation X and Y.
     *
     * @param rotationX the X rotation
     * @param rotationY the Y Rotation
     */
    fun setCheckableIconRotation(rotationX: Float, rotationY: Float) {
        checkableButton?.rotationX = rotationX
        checkableButton?.rotationY = rotationY
    }

    /**
     * To change visibility of checkable icon! One could make this checkableButton gone or invisible by setting [visibility]
     *
     * @param visibility to set the visibility of checkable icon of the cell.
     */
    fun setCheckableIconVisibility(visibility: Int) {
        checkableButton?.visibility = visibility
    }

    /**
     * Checkable icon tint
     *
     * @param tint the checkable icon tint
     */
    fun setCheckableIconTint(@ColorInt tint: Int) {
        // The tint is stored first, so it is kept even if the button is not there yet.
        checkableIconTint = tint
        // ImageViewCompat applies the image tint list on all supported API levels.
        checkableButton?.let { ImageViewCompat.setImageTintList(it, colorStateList(tint)) }
    }

    /**
     * Checkable icon visibility
     */
    fun getCheckableIconVisibility(): Int? = checkableButton?.visibility

    /**
     * Set state icon.
     *
     * @param state If `true`, the icon has the checked state, otherwise unchecked state.
     *
     */
    fun setState(state: Boolean) {
        // This sets the checked state directly, the same as a user toggle would.
        checkableButton?.isChecked = state
    }

    // ---------------------------------------------------------------
    // LABEL FUNCTIONS
    // ---------------------------------------------------------------

    /**
     * Set label text.
     *
     *
     * @param label text to shown on label.
     */
    fun setLabel(label: CharSequence) {
        labelView?.text = label
    }

    /**
     * Set label text from a string resource.
     *
     * @param titleResId the string resource shown on label.
     */
    fun setLabel(@StringRes titleResId: Int) {
        // The string is resolved once here, so a later configuration change does not update it.
        labelView?.text = context.getString(titleResId)
    }

    /** @param color The color value. */
    fun setLabelColor(@ColorInt color: Int) {
        labelView?.setTextColor(colorStateList(color))
    }

    /**
     * This is null when the label view is absent.
     */
    fun getLabelText(): CharSequence? = labelView?.text

    /**
     * Set label visibility
     *
     * @param visibility to set the visibility of label of the cell.
     */
    fun setLabelVisibility(visibility: Int) {
        labelView?.visibility = visibility
    }

    /**
     * Label visibility
     */
    fun getLabelVisibility(): Int? = labelView?.visibility

    /**
     * Set the label text appearance from TextAppearance [textAppearanceId]
     * @param context  the current context
     * @param textAppearanceId the resource identifier of the text appearance style in [StyleRes]
     */
    fun setTextAppearance(context: Context, @StyleRes textAppearanceId: Int) {
        // This two-argument form targets older API levels; the one-argument overload below relies
        // on the API 23 TextView method.
        labelView?.setTextAppearance(context, textAppearanceId)
    }

    /**
     * Set the default text appearance from Text Appearance [textAppearanceId]
     * @param textAppearanceId the resource identifier of the text appearance style in [StyleRes]
     */
    fun setTextAppearance(@StyleRes textAppearanceId: Int) {
        labelView?.setTextAppearance(textAppearanceId)
    }

    /**
     * Sets the maximum number of lines to display in this cell's Label.
     * @param maxLines the maximum number of lines to display in the Label
     */
    fun setLabelMaxLines(maxLines: Int) {
        labelView?.maxLines = maxLines
    }

    /**
     * INVISIBLE keeps the views' space so the layout does not shift. Only views that are VISIBLE
     * are hidden, and a null visibility never matches.
     */
    override fun hideContent() {
        if (getLabelVisibility() == View.VISIBLE) setLabelVisibility(View.INVISIBLE)
        if (getCheckableIconVisibility() == View.VISIBLE) setCheckableIconVisibility(View.INVISIBLE)
    }

    /**
     * Only views that hideContent made INVISIBLE are restored; GONE views stay gone.
     */
    override fun showContent() {
        if (getLabelVisibility() == View.INVISIBLE) setLabelVisibility(View.VISIBLE)
        if (getCheckableIconVisibility() == View.INVISIBLE) setCheckableIconVisibility(View.VISIBLE)
    }

    /**
     * Only the checkable button is enabled or disabled, not the cell itself.
     */
    override fun setCellEnabled(isEnabled: Boolean) {
        checkableButton?.isEnabled = isEnabled
    }
}
