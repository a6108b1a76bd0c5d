/*
 * Displays the side menu and passes taps on the close icon, the call-support entry and list items
 * to the presenter. It fills the list through an adapter it creates on first use, hides the soft
 * keyboard, and shows or hides a badge on the support entry. Most members dereference binding with
 * !!, so call them only between bind and unBind.
 */
package cab.tallano.cab.side.units.sideMenu

import app.galdeto.passenger.R
import databinding.SideMenuBinding
import viewutils.ContextStringUtils
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.constraintlayout.widget.ConstraintLayout
import cab.tallano.arch.protocol.BaseViewWithBinding

class SideMenuView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr), BaseViewWithBinding<SideMenuPresenter, SideMenuBinding> {
    private var presenter: SideMenuPresenter? = null
    private var binding: SideMenuBinding? = null
    /**
     * The click lambdas read presenter only when a tap happens, so setPresenter may run after bind
     * as long as it runs before the first tap.
     */
    override fun bind(binding: SideMenuBinding) {
        this.binding = binding
        this.binding!!.toolbar.setEndIconClickListener { presenter!!.exitClicked() }
        val endIconButton = this.binding!!.toolbar.endIconButton
        // If the toolbar has no end icon button, no content description is set.
        if (endIconButton != null) {
            endIconButton.setContentDescription(viewutils.ContextStringUtils.getString(this, R.string.description_action_close_page))
        }
        this.binding!!.sideMenuCallSupport.setOnClickListener { presenter!!.supportInquiryClicked() }
    }

    override fun setPresenter(presenter: SideMenuPresenter) {
        this.presenter = presenter
    }

    /**
     * After this call, submitItems, supportButton and the badge methods throw NullPointerException
     * until bind runs again.
     */
    override fun unBind() {
        binding = null
    }

    private fun getBinding(): SideMenuBinding {
        return binding!!
    }

    /**
     * The first call creates the adapter with a handler that sends item clicks to the presenter,
     * and later calls reuse that adapter and only pass the new list to submitList.
     */
    fun submitItems(items: List<SideMenuItem>) {
        if (binding!!.sideMenuRecycler.getAdapter() == null) {
            getBinding().sideMenuRecycler.setAdapter(SideMenuAdapter(ItemClickHandler { item -> presenter!!.onSideMenuListItemClicked(item) }))
        }
        (getBinding().sideMenuRecycler.getAdapter() as SideMenuAdapter).submitList(items)
    }

    fun hideSoftKeyboard() {
        // The safe cast gives null if the service is not an InputMethodManager, and then nothing
        // is hidden.
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        if (imm != null) {
            // The keyboard is hidden only when the view's context is itself an Activity, so a
            // wrapped context skips this step.
            val activity = if (context is Activity) context as Activity else null
            if (activity != null) {
                // Hides the keyboard only if some view has focus and that view has a window token,
                // using 0 for the flags.
                if (activity.getCurrentFocus() != null && (if (activity.getCurrentFocus() != null) activity.getCurrentFocus()!!.getWindowToken() else null) != null) imm.hideSoftInputFromWindow(activity.getCurrentFocus()!!.getWindowToken(), 0)
            }
        }
    }

    val supportButton: View
        get() {
            return getBinding().sideMenuCallSupport
        }

    /**
     * Creates the badge, makes it visible and sets its color to colorSecondary.
     */
    fun setCallSupportBadge() {
        binding!!.sideMenuCallSupport.setBadge()
        binding!!.sideMenuCallSupport.setBadgeVisible(true)
        binding!!.sideMenuCallSupport.setBadgeColor(R.color.colorSecondary)
    }

    /**
     * Only hides the badge and leaves the badge and its color set.
     */
    fun removeCallSupportBadge() {
        binding!!.sideMenuCallSupport.setBadgeVisible(false)
    }

}
