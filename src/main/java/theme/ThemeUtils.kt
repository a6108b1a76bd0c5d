/*
 * Turns theme attributes into colours, resource ids and dimensions, and applies styles and
 * backgrounds to views. The readers go through resolve, which returns null when the theme lacks
 * the attribute, and each caller turns that into its own default: 0, 0f or the value it is given.
 * getColorFromAttribute also accepts a colour resource id in place of an attribute.
 * applyCardBackground sets a rounded MaterialShapeDrawable with fill and elevation as the view's
 * background.
 */
package theme

import android.content.Context
import android.content.res.ColorStateList
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.widget.TextViewCompat
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel

/**
 * Reads values of the current theme's attributes.
 */
object ThemeUtils {

    @JvmStatic
    fun resolve(context: Context, @AttrRes attr: Int): TypedValue? {
        val value = TypedValue()
        // resolveAttribute with resolveRefs set to true follows references, so value holds the
        // final value and resourceId the resource it came from.
        return if (context.theme.resolveAttribute(attr, value, true)) value else null
    }

    /** The colour the attribute points at; an id of a colour resource is read directly. */
    @JvmStatic
    fun getColorFromAttribute(context: Context, attr: Int): Int {
        // Checked first so that a colour resource id passed in place of an attribute is read as a
        // colour directly.
        if (isResourceOfType(context, attr, "color")) return ContextCompat.getColor(context, attr)
        val value = resolve(context, attr) ?: return 0
        // A reference whose resolved type is not an inline colour int, such as a colour state
        // list, is loaded from its resource. An inline colour int is returned from data.
        return if (value.resourceId != 0 && value.type !in TypedValue.TYPE_FIRST_COLOR_INT..TypedValue.TYPE_LAST_COLOR_INT) {
            ContextCompat.getColor(context, value.resourceId)
        } else {
            value.data
        }
    }

    @JvmStatic
    fun getResourceFromAttribute(context: Context, @AttrRes attr: Int): Int = resolve(context, attr)?.resourceId ?: 0

    @JvmStatic
    fun getDimenFromAttribute(context: Context, @AttrRes attr: Int): Float =
        getDimensionFromThemeAttribute(context, attr, 0f)

    @JvmStatic
    fun getDimensionFromThemeAttribute(context: Context, @AttrRes attr: Int, defaultValue: Float): Float {
        val value = resolve(context, attr) ?: return defaultValue
        // Only dimension values are converted to pixels; any other type gives the default.
        return if (value.type == TypedValue.TYPE_DIMENSION) {
            value.getDimension(context.resources.displayMetrics)
        } else {
            defaultValue
        }
    }

    @JvmStatic
    fun getDimensionPixelSizeFromThemeAttribute(context: Context, @AttrRes attr: Int, defaultValue: Int): Int {
        val value = resolve(context, attr) ?: return defaultValue
        return if (value.type == TypedValue.TYPE_DIMENSION) {
            // complexToDimensionPixelSize rounds the size, and a non-zero size becomes at least 1
            // pixel.
            TypedValue.complexToDimensionPixelSize(value.data, context.resources.displayMetrics)
        } else {
            defaultValue
        }
    }

    /** Does nothing for a null view or a zero style. */
    @JvmStatic
    fun setTextAppearance(textView: TextView?, style: Int?) {
        // A null or zero style is ignored, so callers can pass an optional style unchecked.
        if (textView == null || style == null || style == 0) return
        TextViewCompat.setTextAppearance(textView, style)
    }

    /** Gives the view a rounded, filled and raised background. */
    @JvmStatic
    @JvmOverloads
    fun applyCardBackground(
        view: View,
        cornerRadius: Float,
        backgroundColor: Int,
        elevation: Float = 0f,
        isMaterialOS: Boolean = false,
    ) {
        val shape = MaterialShapeDrawable(ShapeAppearanceModel.builder().setAllCornerSizes(cornerRadius).build())
        shape.fillColor = ColorStateList.valueOf(backgroundColor)
        shape.initializeElevationOverlay(view.context)
        shape.elevation = elevation
        // Unless isMaterialOS is set, the drawable always draws its own compatibility shadow.
        if (!isMaterialOS) shape.shadowCompatibilityMode = MaterialShapeDrawable.SHADOW_COMPAT_MODE_ALWAYS
        ViewCompat.setBackground(view, shape)
        ViewCompat.setElevation(view, elevation)
    }

    /**
     * Any failure of the lookup, such as an unknown id, counts as not being of the type.
     */
    private fun isResourceOfType(context: Context, id: Int, type: String): Boolean = try {
        context.resources.getResourceTypeName(id) == type
    } catch (e: Exception) {
        false
    }
}
