package cab.snapp.snappuikit.tab

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.color.MaterialColors
import com.google.android.material.tabs.TabLayout

/** The kit's tab row: a material tab layout whose tabs can carry a badge. */
class SnappTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    TabLayout(context, attrs, defStyleAttr) {

    /** A badge on the tab at [index]: [number] when above zero, else a dot, in the colour of the theme attribute [colorAttr]. */
    fun setTabBadgeNumberAndColor(index: Int, number: Int, colorAttr: Int) {
        val badge = getTabAt(index)?.orCreateBadge ?: return
        if (number > 0) badge.number = number else badge.clearNumber()
        badge.backgroundColor = MaterialColors.getColor(this, colorAttr)
        badge.isVisible = true
    }

    fun removeBadge(index: Int) {
        getTabAt(index)?.removeBadge()
    }
}
