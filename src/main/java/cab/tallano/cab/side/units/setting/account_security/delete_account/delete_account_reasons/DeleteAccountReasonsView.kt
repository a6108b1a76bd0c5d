/*
 * Shows the delete-account reasons as a vertical list under a toolbar, and sends the back tap and
 * each tapped reason to the presenter. The binding and the presenter arrive through bind and
 * setPresenter. initView has to run after bind, because it reads the binding through a non-null
 * accessor.
 */
package cab.tallano.cab.side.units.setting.account_security.delete_account.delete_account_reasons

import databinding.DeleteAccountReasonsBinding
import deleteaccountmodels.DeleteAccountReasonItem
import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cab.tallano.arch.protocol.BaseViewWithBinding
import deleteaccountreasons.DeleteAccountReasonsAdapter
import deleteaccountreasons.DeleteAccountReasonsPresenter

internal class DeleteAccountReasonsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0,
) : LinearLayout(
    context,
    attrs,
    defStyleAttr
),
    BaseViewWithBinding<DeleteAccountReasonsPresenter, DeleteAccountReasonsBinding> {
    companion object {
        private const val defaultStyle = 0
    }

    private var presenter: DeleteAccountReasonsPresenter? = null

    private var binding: DeleteAccountReasonsBinding? = null

    /**
     * Throws NullPointerException if it is read before bind or after unBind.
     */
    private val getBinding: DeleteAccountReasonsBinding
        get() = binding!!

    /**
     * Each call builds a new adapter from reasons, so the list shows exactly the items passed in.
     * Taps made while no presenter is set are dropped.
     */
    fun initView(reasons: List<DeleteAccountReasonItem>) {
        getBinding.toolbar.setNavigationOnClickListener {
            presenter?.onBackClicked()
        }

        with(getBinding.reasonsRc) {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter =
                DeleteAccountReasonsAdapter(
                    reasons
                ) {
                    presenter?.onItemClicked(it)
                }
        }
    }

    override fun bind(binding: DeleteAccountReasonsBinding?) {
        this.binding = binding
    }

    override fun unBind() {
        this.binding = null
    }

    override fun setPresenter(presenter: DeleteAccountReasonsPresenter?) {
        this.presenter = presenter
    }
}
