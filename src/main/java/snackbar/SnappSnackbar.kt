/*
 * Builds a message bar on Material's transient bar, with its own content row and no content
 * animation. make finds a parent view, builds a horizontal row holding the message text and a
 * hidden button, and wraps the row in the bar. The colour comes from setType, and gravity,
 * elevation and top margin are set on the bar's outer view. Actions are attached through
 * bindAction, which runs the caller's listener and then may close the bar.
 */
package snackbar

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.ContentViewCallback

/**
 * Message bar of the kit: a text with an optional action, shown at the top or
 * the bottom of the nearest coordinator or content frame. Its [setType] picks the colours:
 * [TYPE_NORMAL], [TYPE_SUCCESS] or [TYPE_ERROR].
 */
class SnappSnackbar private constructor(
    parent: ViewGroup,
    private val content: LinearLayout,
) : BaseTransientBottomBar<SnappSnackbar>(parent, content, NoAnimation) {

    /**
     * make adds the text at index 0 and this button at index 1, so the cast depends on that order
     * when the bar is built; a secondary button added later does not change this reference.
     */
    private val primaryButton: MaterialButton = content.getChildAt(1) as MaterialButton

    init {
        // Clears the outer view's padding so the coloured row fills the bar, and the normal colour
        // applies before any caller picks a type.
        view.setPadding(0, 0, 0, 0)
        setType(TYPE_NORMAL)
    }

    /** 0 normal, 1 success, 2 error; any other value shows as normal. */
    fun setType(type: Int): SnappSnackbar = apply {
        val background = when (type) {
            TYPE_SUCCESS -> Color.rgb(0x1B, 0x7F, 0x4C)
            TYPE_ERROR -> Color.rgb(0xC6, 0x28, 0x28)
            else -> Color.rgb(0x32, 0x32, 0x32)
        }
        content.setBackgroundColor(background)
        // The outer view is made transparent so only the content row's colour shows.
        view.setBackgroundColor(Color.TRANSPARENT)
    }

    /** [Gravity.TOP] or [Gravity.BOTTOM]. */
    fun setGravity(gravity: Int): SnappSnackbar = apply {
        // Only coordinator and frame parents get a gravity, and horizontal centring is always
        // added: Gravity.TOP becomes TOP or CENTER_HORIZONTAL. Under any other parent the call
        // changes nothing.
        when (val params = view.layoutParams) {
            is CoordinatorLayout.LayoutParams -> params.gravity = gravity or Gravity.CENTER_HORIZONTAL
            is FrameLayout.LayoutParams -> params.gravity = gravity or Gravity.CENTER_HORIZONTAL
        }
    }

    /**
     * Takes whole pixels and converts them to the float the view needs.
     */
    fun setElevation(elevation: Int): SnappSnackbar = apply {
        view.elevation = elevation.toFloat()
    }

    /** Space above the bar, for one shown at the top. */
    fun setTopOffset(offset: Int): SnappSnackbar = apply {
        (view.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = offset
    }

    /**
     * A resource text; this form always closes the bar after the listener.
     */
    fun setPrimaryAction(@StringRes text: Int, listener: (SnappSnackbar) -> Unit): SnappSnackbar =
        setPrimaryAction(context.getString(text), true, listener)

    /** With [dismissible] the bar closes after [listener] has run. */
    @JvmOverloads
    fun setPrimaryAction(text: CharSequence, dismissible: Boolean = true, listener: (SnappSnackbar) -> Unit): SnappSnackbar =
        apply { bindAction(primaryButton, text, dismissible, listener) }

    /** A second action beside the primary one; the bar closes after [listener] has run. */
    fun setSecondaryAction(@StringRes text: Int, listener: (SnappSnackbar) -> Unit): SnappSnackbar = apply {
        // Inserted at index 1, between the message and the primary button, which moves to index 2;
        // each call adds another button.
        val button = MaterialButton(context).also { content.addView(it, 1) }
        bindAction(button, context.getString(text), true, listener)
    }

    private fun bindAction(button: MaterialButton, text: CharSequence, dismissible: Boolean, listener: (SnappSnackbar) -> Unit) {
        button.text = text
        button.visibility = View.VISIBLE
        // The listener runs first, so it can still use the bar before the dismiss.
        button.setOnClickListener {
            listener(this)
            if (dismissible) dismiss()
        }
    }

    /**
     * Both content animations do nothing, so the row appears and leaves without moving.
     */
    private object NoAnimation : ContentViewCallback {
        override fun animateContentIn(delay: Int, duration: Int) {}
        override fun animateContentOut(delay: Int, duration: Int) {}
    }

    companion object {
        const val TYPE_NORMAL = 0
        const val TYPE_SUCCESS = 1
        const val TYPE_ERROR = 2

        /**
         * Throws IllegalArgumentException when findParent finds no coordinator or frame above the
         * view.
         */
        @JvmStatic
        fun make(view: View, text: CharSequence, duration: Int): SnappSnackbar {
            val parent = findParent(view)
                ?: throw IllegalArgumentException("No suitable parent found from the given view.")
            val context = parent.context
            val density = context.resources.displayMetrics.density
            val content = LinearLayout(context).apply {
                orientation = LinearLayout.HORIZONTAL
                gravity = Gravity.CENTER_VERTICAL
                // 12 dp at the start and 6 dp on the other sides: at density 2 that is 24 px and
                // 12 px.
                val padding = (12 * density).toInt()
                setPadding(padding, padding / 2, padding / 2, padding / 2)
                addView(TextView(context).apply {
                    this.text = text
                    setTextColor(Color.WHITE)
                    setPadding((8 * density).toInt(), 0, 0, 0)
                }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
                addView(MaterialButton(context, null, com.google.android.material.R.attr.borderlessButtonStyle).apply {
                    setTextColor(Color.WHITE)
                    // Stays hidden until bindAction shows it.
                    visibility = View.GONE
                })
            }
            // setDuration returns the bar itself, so make hands it back ready to show.
            return SnappSnackbar(parent, content).setDuration(duration)
        }

        /**
         * Loads the resource text from the given view's resources, then builds as above.
         */
        @JvmStatic
        fun make(view: View, @StringRes text: Int, duration: Int): SnappSnackbar =
            make(view, view.resources.getText(text), duration)

        /** The nearest coordinator layout, else the window's content frame, else the top frame. */
        private fun findParent(start: View): ViewGroup? {
            // Walks up the parents: a coordinator wins at once and the content frame ends the
            // walk; any other frame becomes the fallback, so the outermost one met is kept.
            var view: View? = start
            var fallback: ViewGroup? = null
            while (view != null) {
                if (view is CoordinatorLayout) return view
                if (view is FrameLayout) {
                    if (view.id == android.R.id.content) return view
                    fallback = view
                }
                view = view.parent as? View
            }
            return fallback
        }
    }
}
