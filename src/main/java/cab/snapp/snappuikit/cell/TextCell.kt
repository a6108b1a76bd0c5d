/*
 * Builds a text-only cell by reusing the layout_cell_icon layout with its main icon hidden, and
 * adds an end label whose text, colour and visibility are set directly. The title is read from
 * android:title before initViews runs. fillData then writes the stored title and caption to their
 * views, hiding each one when it is empty, and showContent reuses fillData to undo hideContent.
 */
package cab.snapp.snappuikit.cell

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.galdeto.passenger.R

/** A cell of text only: a title and a caption, with the divider under it. */
class TextCell @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BaseCell(context, attrs, defStyleAttr) {

    // Declared before init, which fills them through initViews.
    private var labelTv: androidx.appcompat.widget.AppCompatTextView? = null

    init {
        // A layout names the cell's title with android:title.
        context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.title)).apply {
            getString(0)?.let { title = it }
            recycle()
        }
        initViews()
        fillData()
    }

    override fun initAttrs(attrs: AttributeSet?, defStyleAttrs: Int) {
    }

    override fun initViews() {
        inflate(context, R.layout.layout_cell_icon, this)
        titleTv = findViewById(R.id.title_tv)
        captionTv = findViewById(R.id.caption_tv)
        mainIconIv = findViewById(R.id.main_icon_iv)
        divider = findViewById(R.id.divider)
        labelTv = findViewById(R.id.label_tv)
        optionalIconIv = findViewById(R.id.optional_icon_iv)
        // The shared layout carries a main icon, which stays gone until setMainIcon shows it.
        mainIconIv?.visibility = View.GONE
    }


    /** The text at the cell's end (an amount ...). */
    fun setLabel(label: CharSequence) {
        labelTv?.text = label
        // An empty label takes no space; any other text shows it.
        labelTv?.visibility = if (label.isEmpty()) View.GONE else View.VISIBLE
    }

    fun getLabelText(): CharSequence? = labelTv?.text

    fun setLabelColor(color: Int) {
        // The colour goes through colorStateList before it reaches the label.
        labelTv?.setTextColor(colorStateList(color))
    }

    fun setLabelVisibility(visibility: Int) {
        labelTv?.visibility = visibility
    }


    override fun fillData() {
        titleText = title
        captionText = caption
        setTitleVisibility(if (title.isEmpty()) View.GONE else View.VISIBLE)
        setCaptionVisibility(if (caption.isEmpty()) View.GONE else View.VISIBLE)
    }

    fun setTitleText(text: String) {
        title = text
        // Sets the stored and shown title without touching visibility; visibility follows the text
        // on the next fillData.
        titleText = text
    }

    fun setCaptionText(text: String) {
        caption = text
        captionText = text
    }

    /** Shows [icon] at the start of the cell. */
    fun setMainIcon(@androidx.annotation.DrawableRes icon: Int) {
        mainIconIv?.setImageResource(icon)
        mainIconIv?.visibility = View.VISIBLE
    }

    override fun hideContent() {
        titleTv?.visibility = View.INVISIBLE
        captionTv?.visibility = View.INVISIBLE
    }

    override fun showContent() {
        fillData()
    }

    override fun setCellEnabled(isEnabled: Boolean) {
        this.isEnabled = isEnabled
        // Clickability follows the enabled state, so a disabled cell ignores taps.
        isClickable = isEnabled
    }
}
