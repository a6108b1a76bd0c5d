/*
 * Shows the outcome of account deletion: a title, an optional vertical list of content items, and
 * a confirm button that asks the presenter to navigate back. bind stores the binding and wires the
 * button, and unBind drops it. initData must be called between the two, because getBinding throws
 * once the binding is null.
 */
package cab.snapp.cab.side.units.setting.account_security.delete_account.result

import databinding.DeleteAccountResultBinding
import deleteaccount.DeleteAccountSuccessContent
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cab.snapp.arch.protocol.BaseViewWithBinding

class DeleteAccountResultView @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr), BaseViewWithBinding<DeleteAccountResultPresenter?, DeleteAccountResultBinding?> {
    private var presenter: DeleteAccountResultPresenter? = null
    private var binding: DeleteAccountResultBinding? = null

    private fun getBinding(): DeleteAccountResultBinding {
        return binding!!
    }

    override fun bind(binding: DeleteAccountResultBinding?) {
        this.binding = binding
        // A null binding is stored as is and no listener is set. The click handler also needs
        // setPresenter to have run first, or the !! throws.
        if (binding != null) {
            val confirmBtn: View? = binding.deleteAccountResultConfirmBtn
            confirmBtn?.setOnClickListener { view: View? -> presenter!!.navigateBack() }
        }
    }

    override fun unBind() {
        binding = null
    }

    override fun setPresenter(presenter: DeleteAccountResultPresenter?) {
        this.presenter = presenter
    }

    fun initData(deleteAccountSuccess: DeleteAccountSuccessContent) {
        getBinding().deleteAccountResultTitleTXT.setText(deleteAccountSuccess.title)
        val contentItemList = deleteAccountSuccess.items
        // When items is null, the list gets no layout manager or adapter and only the title is
        // filled in.
        if (contentItemList != null) {
            getBinding().deletionSuccessInfoRc.setLayoutManager(LinearLayoutManager(getBinding().deletionSuccessInfoRc.getContext(), RecyclerView.VERTICAL, false))
            getBinding().deletionSuccessInfoRc.setAdapter(DeleteAccountResultAdapter(contentItemList))
        }
    }
}
