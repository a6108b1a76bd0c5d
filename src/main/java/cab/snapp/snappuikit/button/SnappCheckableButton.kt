/*
 * An image button implementing Checkable. A click toggles the checked flag before the normal click
 * handling runs. The flag is added to the drawable state, so selectors on state_checked follow it,
 * and the listener is told only when the value actually changes.
 */
package cab.snapp.snappuikit.button

import android.content.Context
import android.util.AttributeSet
import android.widget.Checkable
import androidx.appcompat.widget.AppCompatImageButton

/**
 * Image button that a tap checks and unchecks; its drawable can follow android:state_checked.
 */
class SnappCheckableButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.imageButtonStyle,
) : AppCompatImageButton(context, attrs, defStyleAttr), Checkable {

    fun interface OnCheckedChangeListener {
        fun onCheckedChanged(button: SnappCheckableButton, isChecked: Boolean)
    }

    private var checked = false
    private var listener: OnCheckedChangeListener? = null

    fun setOnCheckedChangeListener(listener: OnCheckedChangeListener?) {
        this.listener = listener
    }

    override fun isChecked(): Boolean = checked

    /** The listener hears only real changes. */
    override fun setChecked(checked: Boolean) {
        if (this.checked == checked) return
        this.checked = checked
        refreshDrawableState()
        listener?.onCheckedChanged(this, checked)
    }

    override fun toggle() {
        // Goes through setChecked, so the drawable refresh and the listener work the same as for a
        // direct call.
        isChecked = !checked
    }

    override fun performClick(): Boolean {
        // Toggling first means click listeners run by super.performClick already see the new
        // state.
        toggle()
        return super.performClick()
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // One extra slot is reserved before state_checked is merged in; without it
        // mergeDrawableStates would have no room for the added state.
        val state = super.onCreateDrawableState(extraSpace + 1)
        if (checked) mergeDrawableStates(state, intArrayOf(android.R.attr.state_checked))
        return state
    }
}
