package cab.snapp.snappuikit.cell

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.bumptech.glide.Glide

/**
 * A service type's cell: its icon, name, description and price information; a loading layout
 * can stand in for it while its price is fetched.
 */
class ServiceTypeCell @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    /** The cell's icon; it loads a picture from an address itself. */
    class IconView(context: Context) : AppCompatImageView(context) {
        fun load(url: String) {
            Glide.with(context).asDrawable().load(url).into(this)
        }
    }

    val icon = IconView(context)
    val titleTv = AppCompatTextView(context)
    val descriptionTv = AppCompatTextView(context)
    val informationTv = AppCompatTextView(context)
    private val texts = LinearLayout(context).apply { orientation = VERTICAL }
    @LayoutRes private var loadingLayout = 0
    private var loadingView: View? = null

    init {
        texts.addView(titleTv)
        texts.addView(descriptionTv)
        addView(icon)
        addView(texts, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(informationTv)
    }

    fun setTitleText(text: String) { titleTv.text = text }

    fun setDescriptionText(text: String) { descriptionTv.text = text }

    fun setInformationText(text: CharSequence) { informationTv.text = text }

    /** Hands the icon to [loader], which fills it (the icon is given as itself and as its image view). */
    fun delegateIconLoading(loader: (IconView, ImageView) -> Unit) {
        loader(icon, icon)
    }

    fun setLoadingViewResource(@LayoutRes layout: Int) {
        loadingLayout = layout
    }

    fun showLoadingView() {
        if (loadingView != null || loadingLayout == 0) return
        for (i in 0 until childCount) getChildAt(i).visibility = INVISIBLE
        loadingView = LayoutInflater.from(context).inflate(loadingLayout, this, false).also { addView(it, 0) }
    }

    fun hideLoading() {
        loadingView?.let { removeView(it) }
        loadingView = null
        for (i in 0 until childCount) getChildAt(i).visibility = VISIBLE
    }
}
