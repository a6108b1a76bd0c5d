/*
 * Abstract ConstraintLayout base holding a list cell's optional child views and configurable
 * values. Subclasses implement initAttrs, initViews and fillData to read attributes into the plain
 * fields, find the views, and apply the fields to them. The view fields stay null until a subclass
 * assigns them, and the helpers here use null-safe calls, so they do nothing before then. The
 * text, padding and max-lines properties read and write the child views directly, while the plain
 * fields only hold values for the subclass to apply. Theme colors are resolved once at
 * construction, with fixed fallbacks.
 */
package cab.snapp.snappuikit.cell

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.ImageViewCompat
import resources.Attr
import theme.ThemeUtils

/**
 * Base of the kit's list cells: an optional main icon, an overline, a title, a caption and a
 * divider. A subclass reads its attributes, inflates its layout into the view fields, and fills
 * them from the stored values; the cell is tall while its overline or caption shows.
 */
abstract class BaseCell @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Null until a subclass assigns it during its view setup.
     */
    protected var titleTv: AppCompatTextView? = null
    protected var captionTv: AppCompatTextView? = null
    protected var overLineTv: AppCompatTextView? = null
    protected var mainIconIv: AppCompatImageView? = null
    protected var divider: View? = null
    protected var optionalIconIv: android.widget.ImageView? = null

    /**
     * These initializers run during construction, before any subclass code, so they depend only on
     * the context.
     */
    protected val colorOnSurface: Int = themeColor(Attr.colorOnSurface, Color.BLACK)
    /**
     * The fallbacks are black at alpha 0x99 and 0x61, that is 153 and 97 out of 255, about 60% and
     * 38% opacity.
     */
    protected val colorOnSurfaceMedium: Int = themeColor(Attr.colorOnSurfaceMedium, Color.argb(0x99, 0, 0, 0))
    protected val colorOnSurfaceWeak: Int = themeColor(Attr.colorOnSurfaceWeak, Color.argb(0x61, 0, 0, 0))
    protected val colorPrimary: Int = themeColor(Attr.colorPrimary, Color.DKGRAY)

    /**
     * Plain values with no setter logic. Changing one after fillData does not update the views by
     * itself.
     */
    var cellBackground: Drawable? = null
    var cellDividerVisibility: Int = 0
    var largeCellMinHeight: Int = 0
    var mediumCellMinHeight: Int = 0
    var dividerColor: Int = 0
    var captionPaddingTop: Int = 0
    var captionPaddingBottom: Int = 0
    var title: String = ""
    var caption: String = ""
    var overLine: String = ""
    var titleColor: Int = 0
    var captionColor: Int = 0
    var overLineColor: Int = 0
    var mainIcon: Drawable? = null
    var mainIconColor: Int = 0
    /**
     * These defaults are returned by the max-lines getters while the matching view is absent.
     */
    var titleMaxLine: Int = 3
    var captionMaxLine: Int = 3
    var overLineMaxLine: Int = 3
    var labelMaxLine: Int = 2

    var titleText: CharSequence?
        get() = titleTv?.text
        set(value) { titleTv?.text = value }

    var captionText: CharSequence?
        get() = captionTv?.text
        set(value) { captionTv?.text = value }

    var overLineText: CharSequence?
        get() = overLineTv?.text
        set(value) { overLineTv?.text = value }

    /**
     * Rewrites only the top padding and keeps the other three sides. Returns 0 when there is no
     * caption view.
     */
    var captionTopPadding: Int
        get() = captionTv?.paddingTop ?: 0
        set(value) { captionTv?.let { it.setPadding(it.paddingLeft, value, it.paddingRight, it.paddingBottom) } }

    var captionBottomPadding: Int
        get() = captionTv?.paddingBottom ?: 0
        set(value) { captionTv?.let { it.setPadding(it.paddingLeft, it.paddingTop, it.paddingRight, value) } }

    /**
     * Falls back to the stored titleMaxLine while titleTv is null. A value set at that point is
     * dropped and does not change titleMaxLine.
     */
    var titleMaxLines: Int
        get() = titleTv?.maxLines ?: titleMaxLine
        set(value) { titleTv?.maxLines = value }

    var captionMaxLines: Int
        get() = captionTv?.maxLines ?: captionMaxLine
        set(value) { captionTv?.maxLines = value }

    var overLineMaxLines: Int
        get() = overLineTv?.maxLines ?: overLineMaxLine
        set(value) { overLineTv?.maxLines = value }

    protected abstract fun initAttrs(attrs: AttributeSet?, defStyleAttrs: Int)

    protected abstract fun initViews()

    protected abstract fun fillData()

    abstract fun hideContent()

    abstract fun showContent()

    abstract fun setCellEnabled(isEnabled: Boolean)

    /**
     * Stores the drawable even when the icon view is absent. A null drawable hides the view as
     * GONE, so it takes no space.
     */
    fun setMainIconDrawable(drawable: Drawable?) {
        mainIcon = drawable
        mainIconIv?.apply {
            setImageDrawable(drawable)
            visibility = if (drawable == null) View.GONE else View.VISIBLE
        }
    }

    fun setMainIconVisibility(visibility: Int) {
        mainIconIv?.visibility = visibility
    }

    fun setOptionalIconDrawable(drawable: Drawable?) {
        optionalIconIv?.setImageDrawable(drawable)
    }

    fun setOptionalIconTint(@ColorInt color: Int) {
        optionalIconIv?.let { ImageViewCompat.setImageTintList(it, colorStateList(color)) }
    }

    fun setOptionalIconVisibility(visibility: Int) {
        optionalIconIv?.visibility = visibility
    }

    /** 0 leaves the icon untinted. */
    fun setMainIconTint(@ColorInt color: Int) {
        mainIconColor = color
        // A color of 0 clears the tint list instead of tinting the icon to transparent.
        mainIconIv?.let { ImageViewCompat.setImageTintList(it, if (color == 0) null else colorStateList(color)) }
    }

    fun setTitleTextColor(@ColorInt color: Int) {
        titleTv?.setTextColor(colorStateList(color))
    }

    fun setCaptionTextColor(@ColorInt color: Int) {
        captionTv?.setTextColor(colorStateList(color))
    }

    fun setOverLineTextColor(@ColorInt color: Int) {
        overLineTv?.setTextColor(colorStateList(color))
    }

    open fun setTitleVisibility(visibility: Int) {
        titleTv?.visibility = visibility
    }

    open fun setCaptionVisibility(visibility: Int) {
        captionTv?.visibility = visibility
    }

    open fun setOverLineVisibility(visibility: Int) {
        overLineTv?.visibility = visibility
    }

    fun setDividerVisibility(visibility: Int) {
        divider?.visibility = visibility
    }

    fun setCellDividerColor(@ColorInt color: Int) {
        divider?.setBackgroundColor(color)
    }

    /** Large while the overline or the caption shows, medium otherwise. */
    protected fun setLargeCellMinHeight() {
        // A missing view counts as not visible. For example, a hidden overline with a visible
        // caption still picks largeCellMinHeight.
        val large = overLineTv?.visibility == View.VISIBLE || captionTv?.visibility == View.VISIBLE
        minHeight = if (large) largeCellMinHeight else mediumCellMinHeight
    }

    protected fun colorStateList(@ColorInt color: Int): ColorStateList = ColorStateList.valueOf(color)

    /**
     * Returns the fallback when the attribute does not resolve in the context's theme, and the
     * theme's color otherwise.
     */
    private fun themeColor(attr: Int, fallback: Int): Int =
        if (ThemeUtils.resolve(context, attr) == null) fallback else ThemeUtils.getColorFromAttribute(context, attr)
}
