/*
 * Keeps the dots in step with a ViewPager2 by registering a page-change callback.
 */
package onboarding

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager2.widget.ViewPager2
import io.github.kshitij_jain.indicatorview.IndicatorView

/** The onboarding's page dots, following a pager's pages. */
class OnboardingIndicatorView(context: Context, attrs: AttributeSet?) : IndicatorView(context, attrs) {
    fun setupWithViewPager2(pager: ViewPager2) {
        // The page count is read once here, so the pager's adapter must be set first; without one
        // zero dots show, and later count changes are not followed.
        setPageIndicators(pager.adapter?.itemCount ?: 0)
        setCurrentPage(pager.currentItem)
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) = setCurrentPage(position)
        })
    }
}
