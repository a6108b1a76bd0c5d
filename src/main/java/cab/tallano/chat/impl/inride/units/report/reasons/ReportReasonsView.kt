/*
 * Shows the list of report reasons, an "other reason" field and a shimmer placeholder while
 * loading. bind sets up the adapter and listeners and then shows the shimmer. submitList swaps the
 * shimmer for the real content, so the placeholder stays until the first list arrives. All UI
 * methods need a live binding, and submitList also needs the adapter that bind creates.
 */
package cab.tallano.chat.impl.inride.units.report.reasons

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.recyclerview.widget.LinearLayoutManager
import cab.tallano.arch.protocol.BaseViewWithBinding
import cab.tallano.chat.impl.inride.data.models.ReportReason
import callbacks.ReasonsCallback
import chatbinding.ReportReasonsBinding
import com.google.android.material.snackbar.Snackbar
import resources.R
import reasonlist.ReasonsAdapter
import reportreasons.ReportReasonsClickListener
import reportreasons.ReportReasonsPresenter
import snackbar.CustomSnackbar
import snackbar.SnappSnackbar
import extensions.gone
import extensions.visible

class ReportReasonsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), BaseViewWithBinding<ReportReasonsPresenter, ReportReasonsBinding> {
    private var _binding: ReportReasonsBinding? = null
    internal var presenter: ReportReasonsPresenter? = null
    /**
     * Created only in bind, so calling submitList before bind throws an uninitialized-property
     * error.
     */
    private lateinit var listAdapter: ReasonsAdapter
    private val binding: ReportReasonsBinding
        get() = _binding!!

    fun showSuccessSnackBar() {
        CustomSnackbar.make(
            this,
            context.getString(R.string.chat_report_submit_successfully),
            Snackbar.LENGTH_LONG,
        ).setGravity(Gravity.TOP).setType(SnappSnackbar.TYPE_SUCCESS).show()
    }

    fun submitList(list: List<ReportReason>) {
        listAdapter.submitList(list)
        // Each delivered list also ends the loading state, even when the list is empty.
        setShimmerVisible(false)
    }

    /**
     * Toggles between two sibling containers, so only one of them is visible at a time.
     */
    fun setShimmerVisible(show: Boolean) {
        if (show) {
            binding.dummyShimmerViewNestedParent.visible()
            binding.mainContentNestedParent.gone()
            // While loading, each placeholder row has its shimmer_icon view hidden.
            binding.dummyShimmerView.children.forEach {
                try {
                    it.findViewById<View>(R.id.shimmer_icon).gone()
                } catch (e: Exception) {
                    // a child without the icon is left as it is
                }
            }
        } else {
            binding.dummyShimmerViewNestedParent.gone()
            binding.mainContentNestedParent.visible()
        }
    }

    /**
     * With the default false, the editable field shows and the reported marker hides. True swaps
     * the two.
     */
    fun otherReasonAlreadySubmitted(submitted: Boolean = false) {
        if (submitted) {
            binding.otherReasonField.gone()
            binding.otherReasonReported.visible()
        } else {
            binding.otherReasonField.visible()
            binding.otherReasonReported.gone()
        }
    }

    override fun unBind() {
        _binding = null
    }

    override fun bind(binding: ReportReasonsBinding) {
        this._binding = binding.apply {
            // Assigns the adapter before the RecyclerView is wired, so the lateinit field is set
            // by the time submitList can run. Inside apply, binding is the parameter, the same
            // object that becomes _binding.
            listAdapter = ReasonsAdapter(ReasonsCallback(this@ReportReasonsView, 22))
            binding.reasonsList.let {
                it.layoutManager = LinearLayoutManager(it.context)
                it.adapter = listAdapter
            }

            // Both listeners share one class and are told apart by the int they are built with.
            // The toolbar button is nullable and is skipped when absent.
            toolbar.navigationIconButton?.setOnClickListener(ReportReasonsClickListener(this@ReportReasonsView, 0))
            otherReasonField.editText.setOnClickListener(ReportReasonsClickListener(this@ReportReasonsView, 1))
        }
        // This call must come after apply returns, because setShimmerVisible reads the getter,
        // which needs _binding to be set.
        setShimmerVisible(true)
    }

    override fun setPresenter(presenter: ReportReasonsPresenter) {
        this.presenter = presenter
    }
}
