package cab.snapp.superapp.pro.impl.payment.presentation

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
import databinding.SnappProPaymentResultBinding
import paymentresult.PaymentResultInteractor
import paymentresult.PaymentResultPresenter
import paymentresultrouting.PaymentResultRouter
import resources.R

/**
 * Controller that handles the presentation and lifecycle of the TallanoPro Payment Result screen.
 *
 * This controller is responsible for:
 * - Inflating the layout and binding views.
 * - Instantiating the presenter and router.
 * - Applying TallanoPro custom inflater.
 */
internal class TallanoProPaymentResultController : FragmentController(), SnappProFragment {
    /**
     * Layout resource used by this controller.
     */
    @LayoutRes
    final override fun getLayout(): Int = R.layout.tallano_pro_view_payment_result

    /**
     * Provides the interactor class for this controller.
     */
    override fun getInteractorClass(): Class<PaymentResultInteractor> = PaymentResultInteractor::class.java

    /**
     * Creates view binding instance for this fragment.
     */
    override fun getBinding(layoutInflater: LayoutInflater, parentViewGroup: ViewGroup?): ViewBinding {
        // Passing false leaves attaching to the caller; the parent only supplies layout params.
        return SnappProPaymentResultBinding.inflate(layoutInflater, parentViewGroup, false)
    }

    /**
     * Builds the presenter.
     */
    override fun buildPresenter(): BasePresenter = PaymentResultPresenter()

    /**
     * Builds the router.
     */
    override fun buildRouter(): BaseRouter = PaymentResultRouter()

    /**
     * Creates the TallanoPro-specific layout inflater.
     */
    override fun getTallanoProInflater(activity: Activity?, inflater: LayoutInflater): LayoutInflater {
        // Naming the supertype selects SnappProFragment's implementation, which Kotlin requires
        // when more than one supertype could supply this member.
        return super<SnappProFragment>.getTallanoProInflater(activity, inflater)
    }

    /**
     * Inflates the fragment view using the TallanoPro inflater.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        parentViewGroup: ViewGroup?,
        savedViewState: Bundle?
    ): View? {
        // The TallanoPro inflater is swapped in before the base class inflates, so the payment
        // result views are created through it instead of the inflater passed in.
        return super.onCreateView(
            getTallanoProInflater(activity, inflater),
            parentViewGroup,
            savedViewState
        )
    }
}
