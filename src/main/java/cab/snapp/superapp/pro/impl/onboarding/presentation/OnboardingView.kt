package cab.snapp.superapp.pro.impl.onboarding.presentation

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import cab.tallano.arch.protocol.BaseViewWithBinding
import databinding.OnboardingBinding
import onboarding.OnboardingPresenter
import onboardingadapter.OnboardingSlidesAdapter
import onboardingmodel.OnboardingSlide

/**
 * Custom view for the onboarding slider.
 *
 * This view handles:
 * - Setting up a [ViewPager2] with slides
 * - Forwarding "Skip" and "Next" clicks to the presenter
 * - Reporting user actions through the presenter
 *
 * Architecture:
 * - Implements [BaseViewWithBinding] to work with view binding
 * - Communicates with [OnboardingPresenter] to handle events
 * - Used inside [OnboardingController]
 *
 */
internal class OnboardingView : ConstraintLayout, BaseViewWithBinding<OnboardingPresenter, OnboardingBinding> {
    /**
     * Single source of truth for ViewBinding reference.
     * Stored but NOT exposed publicly.
     */
    private var binding: OnboardingBinding? = null

    /**
     * Access presenter events.
     */
    private var presenter: OnboardingPresenter? = null

    /**
     * Safe accessor for non-null binding.
     */
    private val requireBinding: OnboardingBinding get() = checkNotNull(binding)

    /**
     * Get the current page number based on the ViewPager position
     */
    private val pageNumber: Int
        get() = requireBinding.viewPagerOnboarding.currentItem + 1

    /**
     * Basic constructor.
     */
    constructor(context: Context) : super(context)

    /**
     * Constructor for XML view inflation.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Constructor for custom style attributes.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Only defers to the superclass; the binding is attached later through bind, not here.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
    }

    /**
     * Bind the inflated view binding to this custom view.
     */
    override fun bind(binding: OnboardingBinding?) {
        // A null binding is stored, but the listener setup below then throws IllegalStateException
        // through checkNotNull.
        this.binding = binding

        // Listeners read presenter when clicked, so a presenter set after bind is still used;
        // clicks before setPresenter report nothing.
        requireBinding.btnOnboardingNext.setOnClickListener {
            handleNextClick(this)
        }
        requireBinding.btnOnboardingSkip.setOnClickListener {
            handleSkipClick(this)
        }
    }

    override fun setPresenter(presenter: OnboardingPresenter?) {
        this.presenter = presenter
    }

    /**
     * Set up the [ViewPager2] with a list of onboarding slides.
     *
     * @param slides List of [OnboardingSlide] to display.
     */
    fun setUpOnboardingPager(slides: List<OnboardingSlide>) {
        // Each call registers another page-change callback and none is removed here. Calling this
        // twice reports every page selection twice.
        requireBinding.viewPagerOnboarding.adapter = OnboardingSlidesAdapter(slides)
        requireBinding.onboardingIndicatorView.setupWithViewPager2(requireBinding.viewPagerOnboarding)

        requireBinding.viewPagerOnboarding.registerOnPageChangeCallback(
            object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // pageNumber is 1-based: the first slide (position 0) reports 1.
                    presenter?.reportOnboardingViewEvent(pageNumber)
                }
            }
        )
    }

    /**
     * Check if the current slide is the last one.
     *
     * @return True if it is the last slide, false otherwise.
     */
    fun isLastSlide(): Boolean {
        // No adapter means false. An empty adapter compares against -1, so it is also false. With
        // 3 slides, the last one is currentItem 2.
        val itemCount = requireBinding.viewPagerOnboarding.adapter?.itemCount ?: return false
        return requireBinding.viewPagerOnboarding.currentItem == itemCount - 1
    }

    /**
     * Move to the next slide in the onboarding pager.
     */
    fun moveToNextSlide() {
        val viewPager = requireBinding.viewPagerOnboarding
        // ViewPager2 clamps the index to the last item, so on the last slide this leaves the page
        // unchanged.
        viewPager.currentItem++
    }

    override fun unBind() {
        // Presenter and click listeners stay set. Anything using requireBinding, including
        // pageNumber, throws after this.
        binding = null
    }

    /**
     * Being in the companion, these handlers reach presenter and pageNumber only through the view
     * passed in.
     */
    companion object {

        /**
         * Handles the "Next" button click.
         *
         * Reports the click and notifies the presenter.
         */
        private fun handleNextClick(view: OnboardingView) {
            // The event is reported before onNextClicked, so it carries the page the user was on
            // even if the presenter then moves the pager.
            view.presenter?.reportOnboardingOnNextClickEvent(view.pageNumber)
            view.presenter?.onNextClicked()
        }

        /**
         * Handles the "Skip" button click.
         *
         * Reports the click and notifies the presenter.
         */
        private fun handleSkipClick(view: OnboardingView) {
            // The event is reported before onSkipClicked so the page number reflects the slide
            // where skip was pressed.
            view.presenter?.reportOnboardingOnSkipClickEvent(view.pageNumber)
            view.presenter?.onSkipClicked()
        }
    }

}
