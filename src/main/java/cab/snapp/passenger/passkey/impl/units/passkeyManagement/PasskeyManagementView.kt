/*
 * Custom ConstraintLayout for the passkey management screen, filled from a view binding handed
 * over by the architecture base. bind must come first: it stores the binding, gives the toolbar
 * navigation and the deactivate cell each a PasskeyClickListener holding this view and its own
 * index, and builds the description with a colored, clickable span. The presenter arrives
 * separately through setPresenter. After unBind, any use of requireBinding fails until bind runs
 * again.
 */
package cab.snapp.passenger.passkey.impl.units.passkeyManagement

import branding.BrandingUtils

import passkeybinding.PasskeyManagementBinding

import passkeyresources.PasskeyAttrs
import passkeyresources.PasskeyStrings

import viewutils.ContextStringUtils

import theme.ThemeColors

import passkeymanagement.PasskeyClickListener
import passkeymanagement.PasskeyManagementPresenter
import passkeymanagement.SpanClickListener

import spannable.setSpannableText
import spannable.toSpannableString

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

import cab.snapp.arch.protocol.BaseViewWithBinding
import cab.tallano.snappuikit.dialog.TallanoDialog2

import io.reactivex.disposables.CompositeDisposable

internal class PasskeyManagementView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = DEFAULT_VALUE
) : ConstraintLayout(context, attrs, defStyleAttr), BaseViewWithBinding<PasskeyManagementPresenter, PasskeyManagementBinding> {
    companion object {
        /**
         * Passed as defStyleAttr, 0 means no default style attribute is looked up, so only attrs
         * and theme defaults style the view.
         */
        const val DEFAULT_VALUE = 0
    }

    /**
     * Stays null until setPresenter is called; nothing in this class clears it.
     */
    internal var presenter: PasskeyManagementPresenter? = null

    private var binding: PasskeyManagementBinding? = null

    /**
     * Non-null view of binding; the !! throws NullPointerException if read before bind or after
     * unBind.
     */
    private val requireBinding: PasskeyManagementBinding
        get() = binding!!

    var dialog: TallanoDialog2?=null

    val disposables = CompositeDisposable()


    override fun bind(binding: PasskeyManagementBinding) {
        this.binding = binding
        // Each click listener gets this view and a distinct index, 0 for toolbar navigation and 1
        // for the deactivate cell.
        requireBinding.toolbar.setNavigationOnClickListener(
            PasskeyClickListener(this, 0)
        )
        requireBinding.deactivatePasskeyCell.setOnClickListener(
            PasskeyClickListener(this, 1)
        )

        // The "more info" part of the description is colored and clickable
        val moreInfo = ContextStringUtils.getString(this, PasskeyStrings.passkey_more_info, "")
        // moreInfo is inserted into the description format, and the same string is then passed to
        // toSpannableString as the part to color with colorSecondary and make clickable through
        // SpanClickListener index 0.
        val description = context.getString(PasskeyStrings.passkey_management_description, moreInfo)
        requireBinding.passkeyManagementDescriptionTXT.setSpannableText(
            BrandingUtils.applyBranding(context, description).toSpannableString(
                moreInfo,
                color = ThemeColors.getColor(this@PasskeyManagementView, PasskeyAttrs.colorSecondary),
                clickListener = SpanClickListener(this, 0)
            )
        )
    }

    override fun setPresenter(presenter: PasskeyManagementPresenter) {
        this.presenter = presenter
    }

    override fun unBind() {
        // Only the binding reference is dropped; presenter keeps its value.
        binding = null
    }
}
