/*
 * Stacks two TextViews built in code, the title above the label, in a vertical LinearLayout.
 */
package profileunit

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

/** The profile's head cell: the passenger's name (title) over the phone number (label). */
class ProfileDetailCell @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private val title = TextView(context)
    private val label = TextView(context)

    init {
        orientation = VERTICAL
        addView(title)
        addView(label)
        // The label starts hidden, and setLabel does not reveal it; a caller must also pass
        // VISIBLE to setLabelVisibility.
        label.visibility = GONE
    }

    fun setTitleText(text: String) {
        title.text = text
    }

    fun setLabel(text: String) {
        label.text = text
    }

    fun setLabelVisibility(visibility: Int) {
        label.visibility = visibility
    }
}
