package cab.tallano.safety.impl.units.safety_center_onboarding

import resources.R
import databinding.SafetyCenterOnboardingBinding
import onboarding.SafetyCenterOnboardingAdapter
import onboarding.SafetyCenterOnboardingPresenter
import extensions.getString
import extensions.gone
import extensions.visible
import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import cab.tallano.arch.protocol.BaseViewWithBinding

class SafetyCenterOnboardingView :
    ConstraintLayout,
    BaseViewWithBinding<SafetyCenterOnboardingPresenter, SafetyCenterOnboardingBinding> {

    private var presenter: SafetyCenterOnboardingPresenter? = null
    private var binding: SafetyCenterOnboardingBinding? = null
    /**
     * Throws before bind and after unBind; unBind uses it too, so it must only follow a bind.
     */
    private fun getBinding() = binding!!

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun bind(binding: SafetyCenterOnboardingBinding) {
        this.binding = binding

        getBinding().nextButton.setOnClickListener { _ ->
            presenter?.onNextButtonClicked()
        }

        getBinding().skipButton.setOnClickListener { _ ->
            presenter?.onSkipButtonClicked()
        }
    }

    override fun unBind() {
        // Unregistering has to come before the binding is cleared, since getBinding() would throw
        // afterwards.
        getBinding().viewPager.unregisterOnPageChangeCallback(pageChangeCallback)
        this.binding = null
    }

    override fun setPresenter(presenter: SafetyCenterOnboardingPresenter) {
        this.presenter = presenter
    }

    /**
     * This function initializes the ViewPager with an adapter
     * @param adapter is the SafetyCenterOnboardingAdapter that we want to assign to the ViewPager
     */
    fun initializeViewPagerAdapter(adapter: SafetyCenterOnboardingAdapter) {
        getBinding().viewPager.adapter = adapter
        // Each call registers the callback again, so a second call delivers onPageSelected twice
        // per page change.
        getBinding().viewPager.registerOnPageChangeCallback(pageChangeCallback)
        getBinding().circleIndicatorView.setupWithViewPager2(getBinding().viewPager)
    }

    /**
     * This function simply shows the skip button
     */
    fun showSkipButton() {
        getBinding().skipButton.visible()
    }

    /**
     * This function hides the skip button
     */
    fun hideSkipButton() {
        getBinding().skipButton.gone()
    }

    /**
     * This function sets the given position to be set as the current item of ViewPager
     * @param position is an Int which is the position that should be set as the current item of ViewPager
     */
    fun setViewPagerCurrentItem(position: Int) {
        // ViewPager2 clamps the position to the adapter range, scrolls smoothly, and reports the
        // change through pageChangeCallback.
        getBinding().viewPager.currentItem = position
    }

    /**
     * This function returns the current position of ViewPager
     * @return an Int which is the current position of ViewPager
     */
    fun getViewPagerCurrentPosition(): Int {
        return getBinding().viewPager.currentItem
    }

    /**
     * This is the call back which gets called whenever the ViewPager selected page index is changed
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        // Forwards both swipes and programmatic setViewPagerCurrentItem changes to the presenter;
        // it is ignored until setPresenter.
        override fun onPageSelected(position: Int) {
            presenter?.onPageSelected(position)
        }
    }

    /**
     * Sets the next button's text for the last onboarding page.
     */
    fun setNextButtonTextForFinalPage() {
        getBinding().nextButton.text = getString(R.string.cab_safety_onboarding_enter_safety_center_text)
    }

    /**
     * This function sets the next button's text for every onboarding page except the last one
     */
    fun setNextButtonTextForNonFinalPages() {
        getBinding().nextButton.text = getString(R.string.cab_safety_onboarding_next_button_text)
    }
}
