/*
 * Shows what deleting the account will affect and sends its four clicks to the presenter. bind
 * must come before initData and the other view methods, because viewBinding throws while binding
 * is null, and unBind clears it again. initData fills the list and title from a
 * DeleteAccountImpact, and the loading pair switches the delete button between animating and
 * disabled, and enabled.
 */
package cab.tallano.cab.side.units.setting.account_security.delete_account.delete_account_affects

import app.galdeto.passenger.R
import databinding.DeleteAccountAffectsBinding
import snackbar.SnappSnackbar
import extensions.getString
import model.DeleteAccountImpact
import branding.applyBranding
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import deleteaccountaffects.AffectsListAdapter
import deleteaccountaffects.DeleteAccountAffectsPresenter
import cab.tallano.arch.protocol.BaseViewWithBinding

internal class DeleteAccountAffectsView @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr), BaseViewWithBinding<DeleteAccountAffectsPresenter, DeleteAccountAffectsBinding> {
    private var presenter: DeleteAccountAffectsPresenter? = null
    private var binding: DeleteAccountAffectsBinding? = null

    private val viewBinding: DeleteAccountAffectsBinding get() = binding!!

    fun initData(impact: DeleteAccountImpact) {
        // When items is null, the list gets no layout manager or adapter here, but the title below
        // is still set.
        impact.items?.let {
            viewBinding.affectsRc.apply {
                layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                adapter = AffectsListAdapter(it)
            }
        }
        // A null title falls back to the branded default description.
        viewBinding.viewDeleteAccountAffectsTitle.text = impact.title
            ?: applyBranding(context, getString(R.string.delete_account_affects_description))
    }

    fun showErrorMessage(message: String?) {
        // The duration is a literal 8000 rather than a Snackbar length constant, and a null
        // message falls back to the generic server error.
        val snackbar = SnappSnackbar
            .make(
                viewBinding.root,
                message ?: getString(R.string.general_server_error),
                8000
            )
            .setType(SnappSnackbar.TYPE_ERROR)
            .setGravity(Gravity.TOP)
            .setPrimaryAction(R.string.okay) { it.dismiss() }
        // This cast throws ClassCastException unless the snackbar view carries
        // CoordinatorLayout.LayoutParams.
        val params: CoordinatorLayout.LayoutParams = snackbar.view.layoutParams as CoordinatorLayout.LayoutParams
        params.setMargins(
            params.leftMargin,
            params.topMargin + 50, // shift the snackbar down from the top edge
            params.rightMargin,
            params.bottomMargin
        )

        // The edited params are assigned back before show so that the larger top margin takes
        // effect.
        snackbar.view.layoutParams = params
        snackbar.show()
    }

    fun showDeleteAccountLoading() {
        viewBinding.deleteAccountBtn.apply {
            // Disabling the button while it animates stops a second tap from reaching
            // onDeleteAccountClicked, and hideDeleteAccountLoading undoes both steps.
            startAnimating()
            isEnabled = false
        }
    }

    fun hideDeleteAccountLoading() {
        viewBinding.deleteAccountBtn.apply {
            isEnabled = true
            stopAnimating()
        }
    }

    override fun unBind() {
        binding = null
    }

    override fun bind(binding: DeleteAccountAffectsBinding?) {
        this.binding = binding

        viewBinding.toolbar.setNavigationOnClickListener { presenter?.onBackClicked() }
        viewBinding.deleteAccountBtn.setOnClickListener { presenter?.onDeleteAccountClicked() }
        viewBinding.cancelBtn.setOnClickListener { presenter?.onCancelClicked() }
        viewBinding.viewDeleteAccountAffectsMoreItem.setOnClickListener { presenter?.onMoreItemClicked() }
    }

    override fun setPresenter(presenter: DeleteAccountAffectsPresenter?) {
        this.presenter = presenter
    }

    companion object
}
