package cab.snapp.snappuikit.tab

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.DrawableRes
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

    /** A tab's title with its icon and, after the title, an optional second icon. */
    data class TabItem @JvmOverloads constructor(
        val title: String,
        @DrawableRes val icon: Int = 0,
        @DrawableRes val secondaryIcon: Int = 0,
    )

    /** Adds a tab for each item. */
    fun addItems(items: List<TabItem>) {
        items.forEach { addTab(newTab().also { tab -> fill(tab, it) }) }
    }

    fun updateTab(index: Int, item: TabItem) {
        getTabAt(index)?.let { fill(it, item) }
    }

    /** Drops the second icon of the tab at [index], keeping its title and icon. */
    fun removeSecondaryIcon(index: Int) {
        val tab = getTabAt(index) ?: return
        tab.text = tab.text?.toString()?.removeSuffix(SECONDARY_MARK)
    }

    /** The tab at [index] can no longer be picked. */
    fun disableTab(index: Int) {
        getTabAt(index)?.view?.apply {
            isEnabled = false
            isClickable = false
        }
    }

    private fun fill(tab: Tab, item: TabItem) {
        if (item.icon != 0) tab.setIcon(item.icon)
        tab.text = if (item.secondaryIcon != 0) item.title + SECONDARY_MARK else item.title
    }

    private companion object {
        /** Stands for the second icon after a tab's title. */
        const val SECONDARY_MARK = " \u2713"
    }
}
