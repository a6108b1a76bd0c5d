/*
 * Renders the account security settings screen and forwards its clicks to the presenter. bind must
 * run before any method that reads viewBinding, and unBind clears the binding and cancels any open
 * dialog. At most one dialog is tracked: each show method closes the current one before storing
 * the new one, and the loading helpers act on whichever dialog is stored.
 */
package cab.tallano.cab.side.units.setting.account_security

import app.galdeto.passenger.R
import branding.applyBranding
import databinding.AccountSecurityBinding
import extensions.getString
import extensions.gone
import extensions.visible
import accountsecurity.AccountSecurityPresenter
import snackbar.SnappSnackbar
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.constraintlayout.widget.ConstraintLayout
import cab.tallano.arch.protocol.BaseViewWithBinding
import cab.tallano.snappuikit.dialog.TallanoDialog2
import com.google.android.material.snackbar.Snackbar
import dialogs.BirthdayAndGenderDialogFactory

internal class AccountSecurityView @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr),
    BaseViewWithBinding<AccountSecurityPresenter, AccountSecurityBinding> {
    private var presenter: AccountSecurityPresenter? = null
    private var binding: AccountSecurityBinding? = null
    /**
     * Non-null access to binding that throws if read before bind or after unBind.
     */
    private val viewBinding: AccountSecurityBinding get() = binding!!
    /**
     * The single dialog now shown, or null; both show methods replace it and closeDialog clears
     * it.
     */
    private var dialog: TallanoDialog2? = null

    fun showLogoutActiveSessionsDialog() {
        closeDialog()
        context?.let {
            // The confirm callback reaches the presenter only if one is set, and the returned
            // dialog is kept so that the loading helpers and closeDialog can act on it.
            dialog = BirthdayAndGenderDialogFactory().showConfirmLogoutActiveSessionsDialog(it) {
                presenter?.onLogoutActiveSessionsConfirmed()
            }
        }
    }

    fun showServerError(message: String?) {
        // A null message falls back to the generic server error text.
        SnappSnackbar.make(this, message ?: getString(R.string.general_server_error), Snackbar.LENGTH_SHORT)
            .setType(SnappSnackbar.TYPE_ERROR)
            .setGravity(Gravity.TOP)
            .setPrimaryAction(R.string.okay) { it.dismiss() }
            .show()
    }

    override fun unBind() {
        binding = null
        closeDialog()
    }

    override fun bind(binding: AccountSecurityBinding?) {
        this.binding = binding
        with(viewBinding) {
            toolbar.setNavigationOnClickListener { presenter?.onBackClicked() }
            sessionLogoutTextCell.setOnClickListener { presenter?.onLogoutActiveSessionsClicked() }
            deleteAccountTextCell.setOnClickListener { presenter?.onDeleteAccountClicked() }
        }
    }

    override fun setPresenter(presenter: AccountSecurityPresenter?) {
        this.presenter = presenter
    }

    fun closeDialog() {
        dialog?.cancel()
        dialog = null
    }

    fun enableDeleteAccountFeature(deadline: String?) {
        viewBinding.deleteAccountGroup.visible()
        viewBinding.deleteAccountTextCell.setTitleText(applyBranding(context, getString(R.string.delete_account_cell_title)))
        viewBinding.deleteAccountTitleTXT.text = applyBranding(context, getString(R.string.delete_account_title))
        // A null deadline shows the default description; otherwise the deadline string replaces it
        // unchanged.
        viewBinding.deleteAccountDescriptionTXT.text = deadline ?: getString(R.string.delete_account_description)
    }

    fun showLogoutSessionLoading() {
        // Both calls do nothing when no dialog is stored, because of the safe calls.
        dialog?.showPositiveButtonLoading()
        dialog?.disablePositiveButton()
    }

    fun hideLogoutSessionLoading() {
        dialog?.enablePositiveButton()
        dialog?.stopPositiveButtonLoading()
    }

    fun onDeleteAccountLoading(loading: Boolean) {
        // True swaps the whole content for the loading view, and false restores it.
        if (loading) {
            viewBinding.viewAccountSecurityRootContent.gone()
            viewBinding.viewAccountSecurityLoading.visible()
        } else {
            viewBinding.viewAccountSecurityRootContent.visible()
            viewBinding.viewAccountSecurityLoading.gone()
        }
    }

    fun onDeleteAccountDataServerError() {
        closeDialog()
        context?.let {
            // The first callback only closes the error dialog, and the second asks the presenter
            // to retry.
            dialog = BirthdayAndGenderDialogFactory().showErrorDialog(
                it,
                { closeDialog() },
                { presenter?.onDeleteAccountRetryClicked() }
            )
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
