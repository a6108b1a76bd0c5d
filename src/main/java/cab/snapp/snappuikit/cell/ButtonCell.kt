package cab.snapp.snappuikit.cell

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.button.MaterialButton
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable

/**
 * A cell of an overline, a title and a caption with a button at its end; while loading, a
 * placeholder layout stands in for its content.
 */
class ButtonCell @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BaseCell(context, attrs, defStyleAttr) {

    private val texts = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
    val button = MaterialButton(context)
    private var loadingView: View? = null

    init {
        context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.title, android.R.attr.text)).apply {
            getString(0)?.let { title = it }
            getString(1)?.let { button.text = it }
            recycle()
        }
        initViews()
        fillData()
    }

    override fun initAttrs(attrs: AttributeSet?, defStyleAttrs: Int) {
    }

    override fun initViews() {
        overLineTv = AppCompatTextView(context).also { texts.addView(it) }
        titleTv = AppCompatTextView(context).also { texts.addView(it) }
        captionTv = AppCompatTextView(context).also { texts.addView(it) }
        val row = LinearLayout(context)
        row.addView(texts, LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        row.addView(button)
        addView(row, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    override fun fillData() {
        titleText = title
        captionText = caption
    }

    fun setCaptionText(text: String) {
        caption = text
        captionText = text
    }

    fun setButtonVisibility(visibility: Int) {
        button.visibility = visibility
    }

    fun buttonClick(): Observable<Unit> = button.clicks()

    /** Hides the content and shows [layout] in its place until hideLoading. */
    fun showLoading(@LayoutRes layout: Int) {
        hideLoading()
        hideContent()
        loadingView = LayoutInflater.from(context).inflate(layout, this, false).also { addView(it) }
    }

    fun hideLoading() {
        loadingView?.let { removeView(it) }
        loadingView = null
        texts.visibility = View.VISIBLE
    }

    override fun hideContent() {
        texts.visibility = View.INVISIBLE
    }

    override fun showContent() {
        texts.visibility = View.VISIBLE
    }

    override fun setCellEnabled(isEnabled: Boolean) {
        this.isEnabled = isEnabled
        button.isEnabled = isEnabled
    }
}
