/*
 * Android LinearLayout that acts as the passive view for a presenter driving a paged onboarding
 * screen. Once inflated, it wires the next and cancel controls to listener objects that receive
 * this view. Every other method looks up its child view by id on each call and applies one change:
 * it sets the pager, the page indicator, the button text, arrow mirroring or the status bar
 * colour. The presenter handed to setPresenter is kept in a public field.
 */
package cab.tallano.passenger.units.safety_center_onboarding

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewpager.widget.ViewPager
import app.galdeto.passenger.R
import app.injection.ViewIds
import app.safety.center.onboarding.OnCancelOnboardingClickListener
import app.safety.center.onboarding.OnNextPageClickListener
import app.safety.center.onboarding.OnboardingPagerAdapter
import app.safety.center.onboarding.SafetyCenterOnboardingPresenter
import extensions.getString
import cab.tallano.arch.protocol.BaseView
import cab.snapp.passenger.activities.super_app.SuperAppActivity
import io.github.kshitij_jain.indicatorview.IndicatorView

class SafetyCenterOnboardingView : LinearLayout, BaseView<SafetyCenterOnboardingPresenter> {

    /**
     * Exposed to Java as a plain field with no getter or setter; it stays null until setPresenter
     * is called.
     */
    @JvmField
    var presenter: SafetyCenterOnboardingPresenter? = null

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs,
        defStyleAttr
    )

    /**
     * Wiring happens here because the child views exist only after inflation; both listeners are
     * given this view rather than the presenter.
     */
    public override fun onFinishInflate() {
        super.onFinishInflate()

        val nextImageViewLayout = findViewById<LinearLayout>(ViewIds.nextImageViewLayout)
        nextImageViewLayout.setOnClickListener(OnNextPageClickListener(this))

        val onboardingCancel = findViewById<ImageView>(ViewIds.onboardingCancel)
        onboardingCancel.setOnClickListener(OnCancelOnboardingClickListener(this))
    }

    /**
     * Returns null when the pager is missing or has no adapter yet, for example before
     * setViewPagerAdapter runs.
     */
    fun getViewPagerCount(): Int? =
        findViewById<ViewPager>(ViewIds.viewPager)?.adapter?.count

    /**
     * Returns null only when the pager is missing; otherwise it is the ViewPager's current page
     * index.
     */
    fun getViewPagerCurrentPosition(): Int? =
        findViewById<ViewPager>(ViewIds.viewPager)?.currentItem

    /**
     * A rotationY of 180 mirrors the arrow horizontally, so it points the other way for
     * right-to-left text; calling this twice still leaves it at 180.
     */
    fun rotateNextImageViewForRTLLanguages() {
        val nextImageView = findViewById<AppCompatImageView>(ViewIds.nextImageView)
        nextImageView.rotationY = 180f
    }

    /**
     * Passing false keeps the normal page drawing order.
     */
    fun setCustomPageTransformer(customPageTransformer: ViewPager.PageTransformer) {
        findViewById<ViewPager>(ViewIds.viewPager)?.setPageTransformer(false, customPageTransformer)
    }

    /**
     * Call this or setNextButtonTextForNonFinalPages depending on whether the current page is the
     * last one.
     */
    fun setNextButtonTextForFinalPage() {
        val nextItemTextView = findViewById<AppCompatTextView>(ViewIds.nextItemText)
        nextItemTextView.text = getString(R.string.i_understood_text)
    }

    fun setNextButtonTextForNonFinalPages() {
        val nextItemTextView = findViewById<AppCompatTextView>(ViewIds.nextItemText)
        nextItemTextView.text = getString(R.string.next_one)
    }

    fun setPageIndicatorCurrentPage(currentPage: Int) {
        findViewById<IndicatorView>(ViewIds.circleIndicatorView)?.setCurrentPage(currentPage)
    }

    fun setPageIndicators(pageCount: Int) {
        findViewById<IndicatorView>(ViewIds.circleIndicatorView)?.setPageIndicators(pageCount)
    }

    /**
     * Replaces any adapter already set and does nothing if the pager is missing.
     */
    fun setViewPagerAdapter(adapter: OnboardingPagerAdapter) {
        findViewById<ViewPager>(ViewIds.viewPager)?.let {
            it.adapter = adapter
        }
    }

    /**
     * The one-argument setCurrentItem animates only after the pager has been laid out once.
     */
    fun setViewPagerCurrentItem(position: Int) {
        findViewById<ViewPager>(ViewIds.viewPager)?.setCurrentItem(position)
    }

    /**
     * Listeners are added, not replaced, so calling this twice leaves both registered.
     */
    fun setViewPagerOnPageChangeListener(listener: ViewPager.OnPageChangeListener) {
        findViewById<ViewPager>(ViewIds.viewPager)?.addOnPageChangeListener(listener)
    }

    /**
     * The local copy lets Kotlin smart-cast the context; any context other than SuperAppActivity
     * leaves the status bar unchanged.
     */
    fun updateStatusBarColor() {
        val context = context
        if (context is SuperAppActivity) {
            context.updateStatusBarColor(R.color.pale_grey)
        }
    }

    /**
     * Accepts null, which clears the stored presenter.
     */
    override fun setPresenter(presenter: SafetyCenterOnboardingPresenter?) {
        this.presenter = presenter
    }

    companion object {
        const val defaultValue = 0
    }
}
