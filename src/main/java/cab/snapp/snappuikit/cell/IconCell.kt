/*
 * Builds an icon cell from the layout_cell_icon layout. The constructor reads title, caption and
 * main icon from the iconCell attributes, binds the views, then copies those values onto them.
 * fillData is the one place that maps stored values to views, and it hides the title or caption
 * whenever its text is empty. showContent reuses fillData to undo hideContent.
 */
package cab.snapp.snappuikit.cell

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import app.galdeto.passenger.R

/**
 * A cell with a main icon, a title, a caption and an optional icon at its end (e.g. a chevron).
 * Title, caption and main icon come from the iconCell* attributes.
 */
class IconCell @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BaseCell(context, attrs, defStyleAttr) {

    init {
        initAttrs(attrs, defStyleAttr)
        initViews()
        fillData()
    }

    override fun initAttrs(attrs: AttributeSet?, defStyleAttrs: Int) {
        // Without attributes, the inherited title, caption and main icon keep their current
        // values.
        if (attrs == null) return
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.IconCell, defStyleAttrs, 0)
        // A missing attribute becomes an empty string, which fillData turns into a hidden view.
        title = typedArray.getString(R.styleable.IconCell_iconCellTitle) ?: ""
        caption = typedArray.getString(R.styleable.IconCell_iconCellCaption) ?: ""
        mainIcon = typedArray.getDrawable(R.styleable.IconCell_iconCellMainIcon)
        typedArray.recycle()
    }

    override fun initViews() {
        inflate(context, R.layout.layout_cell_icon, this)
        titleTv = findViewById(R.id.title_tv)
        captionTv = findViewById(R.id.caption_tv)
        mainIconIv = findViewById(R.id.main_icon_iv)
        optionalIconIv = findViewById(R.id.optional_icon_iv)
        divider = findViewById(R.id.divider)
    }

    override fun fillData() {
        titleText = title
        captionText = caption
        setMainIconDrawable(mainIcon)
        setTitleVisibility(if (title.isEmpty()) View.GONE else View.VISIBLE)
        setCaptionVisibility(if (caption.isEmpty()) View.GONE else View.VISIBLE)
    }

    fun setOptionalIcon(@DrawableRes icon: Int) {
        optionalIconIv?.apply {
            setImageDrawable(AppCompatResources.getDrawable(context, icon))
            visibility = View.VISIBLE
        }
    }

    override fun hideContent() {
        // INVISIBLE keeps the space of both texts, so the cell's height holds while its content is
        // hidden.
        titleTv?.visibility = View.INVISIBLE
        captionTv?.visibility = View.INVISIBLE
    }

    override fun showContent() {
        fillData()
    }

    override fun setCellEnabled(isEnabled: Boolean) {
        this.isEnabled = isEnabled
        // A disabled cell also stops taking clicks.
        isClickable = isEnabled
    }
}
