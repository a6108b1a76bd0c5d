package cab.snapp.snappuikit.cell

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import app.galdeto.passenger.R
import com.google.android.material.button.MaterialButton

/** A cell with a title, an optional main icon and a button at its end. */
class ButtonCell @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BaseCell(context, attrs, defStyleAttr) {

    private var button: MaterialButton? = null

    init {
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
        inflate(context, R.layout.layout_cell_button, this)
        titleTv = findViewById(R.id.title_tv)
        mainIconIv = findViewById(R.id.main_icon_iv)
        divider = findViewById(R.id.divider)
        button = findViewById(R.id.cell_button)
    }

    override fun fillData() {
        titleText = title
        setTitleVisibility(if (title.isEmpty()) View.GONE else View.VISIBLE)
    }

    fun setTitleText(text: String) {
        title = text
        fillData()
    }

    fun setButtonText(text: CharSequence) {
        button?.text = text
    }

    fun getButton(): MaterialButton? = button

    fun setButtonOnClickListener(listener: View.OnClickListener) {
        button?.setOnClickListener(listener)
    }

    /** [gravity] is one of MaterialButton's ICON_GRAVITY_* values. */
    fun updateButtonIcon(icon: Drawable?, gravity: Int) {
        button?.icon = icon
        button?.iconGravity = gravity
    }

    fun setButtonPadding(horizontal: Int, vertical: Int) {
        button?.setPadding(horizontal, vertical, horizontal, vertical)
    }

    override fun hideContent() {
        titleTv?.visibility = View.INVISIBLE
        button?.visibility = View.INVISIBLE
    }

    override fun showContent() {
        fillData()
        button?.visibility = View.VISIBLE
    }

    override fun setCellEnabled(isEnabled: Boolean) {
        this.isEnabled = isEnabled
        button?.isEnabled = isEnabled
    }
}
