/*
 * Builds a cell from the layout_cell_button layout and keeps its inherited title and caption,
 * which fillData copies onto the views. The end button's text, icon, padding, visibility, clicks
 * and enabled state are set directly. While loading, the texts group is hidden and an inflated
 * placeholder is added in its place; hideLoading removes that placeholder and shows the texts
 * again.
 */
package cab.snapp.snappuikit.cell

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.LayoutRes
import app.galdeto.passenger.R
import com.google.android.material.button.MaterialButton
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable

/**
 * A cell of an optional main icon, an overline, a title and a caption with a button at its end; while loading, a
 * placeholder layout stands in for its content.
 */
class ButtonCell @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BaseCell(context, attrs, defStyleAttr) {

    lateinit var button: MaterialButton
    private var texts: View? = null
    private var loadingView: View? = null

    init {
        // Runs first because the attribute block below writes button.text, which would throw on
        // the lateinit button before it is bound here.
        initViews()
        // Indices follow this array's order: 0 reads android:text into the button and 1 reads
        // android:title into the stored title; an absent attribute leaves its target untouched.
        context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text, android.R.attr.title)).apply {
            getString(1)?.let { title = it }
            getString(0)?.let { button.text = it }
            recycle()
        }
        fillData()
    }

    override fun initAttrs(attrs: AttributeSet?, defStyleAttrs: Int) {
    }

    override fun initViews() {
        inflate(context, R.layout.layout_cell_button, this)
        texts = findViewById(R.id.cell_texts)
        overLineTv = findViewById(R.id.overline_tv)
        titleTv = findViewById(R.id.title_tv)
        captionTv = findViewById(R.id.caption_tv)
        mainIconIv = findViewById(R.id.main_icon_iv)
        divider = findViewById(R.id.divider)
        button = findViewById(R.id.cell_button)
        optionalIconIv = findViewById(R.id.optional_icon_iv)
    }

    override fun fillData() {
        titleText = title
        captionText = caption
        setTitleVisibility(if (title.isEmpty()) View.GONE else View.VISIBLE)
    }

    fun setTitleText(text: String) {
        title = text
        // Reapplies title and caption and recomputes title visibility, so an empty text hides the
        // title view.
        fillData()
    }

    fun setCaptionText(text: String) {
        caption = text
        // Stores the caption as well as showing it, so a later fillData or showContent keeps it.
        captionText = text
    }

    fun setButtonText(text: CharSequence) {
        button.text = text
    }

    fun setButtonVisibility(visibility: Int) {
        button.visibility = visibility
    }

    fun setButtonOnClickListener(listener: View.OnClickListener) {
        button.setOnClickListener(listener)
    }

    fun buttonClick(): Observable<Unit> = button.clicks()

    /** [gravity] is one of MaterialButton's ICON_GRAVITY_* values. */
    fun updateButtonIcon(icon: Drawable?, gravity: Int) {
        button.icon = icon
        button.iconGravity = gravity
    }

    fun setButtonPadding(horizontal: Int, vertical: Int) {
        button.setPadding(horizontal, vertical, horizontal, vertical)
    }

    /** Hides the content and shows [layout] in its place until hideLoading. */
    fun showLoading(@LayoutRes layout: Int) {
        // Clears any earlier placeholder first, so repeated calls leave only one loading view
        // added.
        hideLoading()
        hideContent()
        // The layout is inflated without attaching, then added as the last child; hideLoading
        // removes this same instance.
        loadingView = LayoutInflater.from(context).inflate(layout, this, false).also { addView(it) }
    }

    fun hideLoading() {
        loadingView?.let { removeView(it) }
        loadingView = null
        texts?.visibility = View.VISIBLE
    }

    override fun hideContent() {
        texts?.visibility = View.INVISIBLE
    }

    override fun showContent() {
        // Refills the texts first, so changes made while loading show when the texts reappear.
        fillData()
        texts?.visibility = View.VISIBLE
    }

    override fun setCellEnabled(isEnabled: Boolean) {
        this.isEnabled = isEnabled
        button.isEnabled = isEnabled
    }
}
