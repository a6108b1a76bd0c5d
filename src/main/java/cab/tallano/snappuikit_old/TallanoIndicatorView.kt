/*
 * Shows a row of equally sized dot views, one per item, and marks one as selected by swapping its
 * background. The dot count comes from setCustomSize, a RecyclerView adapter or a ViewPager
 * adapter. Each setup method also registers one listener, first dropping the one this view
 * registered before, and that listener moves the selection through selectItem as the user scrolls
 * or pages. selectedIndex is the only selection state, and it persists when the dots are rebuilt.
 */
package cab.tallano.snappuikit_old

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.viewpager.widget.ViewPager.OnPageChangeListener
import app.ui.handlers.DimenRes
import app.ui.handlers.DrawableRes

class TallanoIndicatorView : LinearLayout {

    private var selectedIndex = 0
    /**
     * Changing these backgrounds affects only dots created or reselected afterwards.
     */
    var normalItemDrawable = DrawableRes.indicator_view_bg_normal_item
    var selectedItemDrawable = DrawableRes.indicator_view_bg_selected_item
    private var pageListener: OnPageChangeListener? = null
    private var scrollListener: RecyclerView.OnScrollListener? = null

    constructor(context: Context) : super(context, null) {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
    }

    private fun addIndicatorItem() {
        val view = View(context)
        // Size and margin come from dimension resources, truncated to whole pixels; the margin
        // goes on all four sides.
        val itemSize = context.resources.getDimension(DimenRes.indicator_view_item_size).toInt()
        val params = LayoutParams(itemSize, itemSize)
        val itemMargin = context.resources.getDimension(DimenRes.indicator_view_item_margin).toInt()
        params.setMargins(itemMargin, itemMargin, itemMargin, itemMargin)
        view.layoutParams = params
        view.setBackgroundResource(normalItemDrawable)
        addView(view)
    }

    // Moves the selected background from the previously selected item to the given one.
    private fun selectItem(index: Int) {
        // Returns only when both the old and the new index lie past the last dot; otherwise
        // getChildAt yields null for an out-of-range index and ?. skips it, so with 3 dots,
        // selectedIndex 5 and index 1, dot 1 is still selected and selectedIndex becomes 1.
        if (childCount <= selectedIndex && childCount <= index) {
            return
        }
        getChildAt(selectedIndex)?.setBackgroundResource(normalItemDrawable)
        getChildAt(index)?.setBackgroundResource(selectedItemDrawable)
        selectedIndex = index
    }

    fun setCurrentItem(
        index: Int
    ) {
        selectItem(index)
    }

    fun setCustomSize(
        size: Int,
        selectedItemIndex: Int = 0
    ) {
        // With size 0, the range 0..-1 is empty and no dots remain.
        removeAllViews()
        for (i in 0..(size - 1)) {
            addIndicatorItem()
        }
        setCurrentItem(selectedItemIndex)
    }

    fun setupWithRecyclerView(
        recyclerView: RecyclerView
    ) {
        removeAllViews()
        if (recyclerView.adapter == null ||
            recyclerView.layoutManager == null
        ) {
            return
        }
        // A list of zero or one item gets no dots and no listener.
        if (recyclerView.adapter?.itemCount ?: 0 > 1) {
            for (i in 0..((recyclerView.adapter?.itemCount ?: 0) - 1)) {
                addIndicatorItem()
            }
            // selectedIndex is kept from before the rebuild, not reset to 0.
            selectItem(selectedIndex)
            // Removes the earlier listener from this recyclerView only; one added to a different
            // RecyclerView stays there.
            scrollListener?.let {
                recyclerView.removeOnScrollListener(it)
            }
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)

                    // Acts only once scrolling settles; with a LinearLayoutManager, the last fully
                    // visible item is selected, so if items 2 and 3 are fully shown, dot 3 is
                    // selected; with other layout managers the selection stays.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        val lastVisiblePosition =
                            (recyclerView.layoutManager as? LinearLayoutManager)?.findLastCompletelyVisibleItemPosition()
                        selectItem(lastVisiblePosition ?: selectedIndex)
                    }
                }
            }.also {
                scrollListener = it
            })
        }
    }

    fun setupWithViewPager(
        viewPager: ViewPager
    ) {
        removeAllViews()
        if (viewPager.adapter == null) {
            return
        }
        // Unlike setupWithRecyclerView, a single page still gets a dot.
        for (i in 0..((viewPager.adapter?.count ?: 0) - 1)) {
            addIndicatorItem()
        }
        setCurrentItem(viewPager.currentItem)
        pageListener?.let {
            viewPager.removeOnPageChangeListener(it)
        }
        viewPager.addOnPageChangeListener(object : OnPageChangeListener {
            // Only onPageSelected moves the selection; the other callbacks do nothing.
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(
                position: Int
            ) {
                selectItem(position)
            }
        }.also {
            pageListener = it
        })
    }
}
