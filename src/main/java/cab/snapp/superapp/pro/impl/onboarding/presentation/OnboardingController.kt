package cab.snapp.superapp.pro.impl.onboarding.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import android.app.Activity
import androidx.viewbinding.ViewBinding
import cab.tallano.arch.protocol.BasePresenter
import cab.tallano.arch.protocol.BaseRouter
import cab.tallano.arch.protocol.FragmentController
import core.SnappProFragment
import databinding.OnboardingBinding
import onboarding.OnboardingInteractor
import onboarding.OnboardingPresenter
import onboarding.OnboardingRouter
import resources.R

/**
 * Controller for the onboarding feature screen.
 *
 * This controller manages the lifecycle of the onboarding UI,
 * handles presenter and router setup, and inflater configuration.
 */
internal class OnboardingController : FragmentController(), SnappProFragment {
    /**
     * Returns the layout resource id for the onboarding screen.
     *
     * @return Layout resource ID.
     */
    @LayoutRes
    override fun getLayout(): Int = R.layout.tallano_pro_view_onboarding

    /**
     * Returns the interactor class associated with this controller.
     *
     * @return Interactor class type.
     */
    override fun getInteractorClass(): Class<OnboardingInteractor> = OnboardingInteractor::class.java

    /**
     * Inflates the view binding for the onboarding screen.
     *
     * @param layoutInflater Layout inflater.
     * @param container Optional container view.
     * @return ViewBinding instance.
     */
    override fun getBinding(layoutInflater: LayoutInflater, container: ViewGroup?): ViewBinding =
        OnboardingBinding.inflate(layoutInflater, container, false)

    /**
     * Builds the presenter for the onboarding feature.
     *
     * @return Instance of [OnboardingPresenter].
     */
    override fun buildPresenter(): BasePresenter = OnboardingPresenter()

    /**
     * Builds the router for the onboarding feature.
     *
     * @return Instance of [OnboardingRouter].
     */
    override fun buildRouter(): BaseRouter = OnboardingRouter()

    /**
     * Creates the TallanoPro layout inflater.
     *
     * @param activity Reference to the host activity.
     * @param inflater Base layout inflater.
     * @return TallanoPro-configured inflater.
     */
    override fun getTallanoProInflater(activity: Activity?, inflater: LayoutInflater): LayoutInflater {
        // Naming the supertype picks SnappProFragment's body for this call, which Kotlin requires
        // when more than one supertype could supply this member.
        return super<SnappProFragment>.getTallanoProInflater(activity, inflater)
    }

    /**
     * Inflates the view hierarchy using the TallanoPro inflater.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedViewState: Bundle?
    ): View? {
        // The TallanoPro inflater replaces the one passed in before the base class runs, so the
        // screen is inflated through it. A null activity is passed on unchanged.
        return super.onCreateView(
            getTallanoProInflater(activity, inflater),
            container,
            savedViewState
        )
    }
}
