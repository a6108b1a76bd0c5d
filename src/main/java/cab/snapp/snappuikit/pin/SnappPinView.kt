package cab.snapp.snappuikit.pin

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** A map pin with a label (the place's name) and an optional start icon. */
class SnappPinView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatTextView(context, attrs, defStyleAttr) {
    var labelText: String
        get() = text?.toString() ?: ""
        set(value) { text = value }

    var startIcon: Drawable?
        get() = compoundDrawablesRelative[0]
        set(value) { setCompoundDrawablesRelativeWithIntrinsicBounds(value, null, null, null) }

    fun removeLabel() {
        text = ""
    }
}
