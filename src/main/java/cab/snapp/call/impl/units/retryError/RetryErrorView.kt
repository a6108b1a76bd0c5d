/*
 * Shows the screen offered after a call fails. bind wires the cancel, recall, switch-call and
 * close actions to the presenter and, when the view is hosted in an Activity, tints the status bar
 * green. The presenter then fills in the callee with setDriverInfo and the failure reason with
 * setErrorType. Both go through getBinding, so they must run between bind and unBind.
 */
package cab.snapp.call.impl.units.retryError

import extensions.getString
import app.ui.animation.loadImageUrl
import statusbar.StatusBarUtils
import models.DriverInfo
import resources.R
import time.toElapsedSeconds
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import cab.snapp.arch.protocol.BaseViewWithBinding
import cab.tallano.call.impl.core.models.ErrorType
import databinding.RetryErrorBinding
import retryerror.RetryErrorPresenter

class RetryErrorView @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr),
    BaseViewWithBinding<RetryErrorPresenter, RetryErrorBinding> {

    private var binding: RetryErrorBinding? = null
    private var presenter: RetryErrorPresenter? = null

    override fun unBind() {
        binding = null
    }

    override fun bind(binding: RetryErrorBinding?) {
        this.binding = binding
        getBinding().cancelButton.setOnClickListener { presenter?.onCancelButtonClicked() }
        getBinding().recallButton.setOnClickListener { presenter?.onRecallButtonClicked() }
        getBinding().switchCallButton.setOnClickListener { presenter?.onSwitchCallButtonClicked() }
        getBinding().toolbar.setNavigationOnClickListener { presenter?.onCloseClicked() }
        (context as? Activity)?.let { activity ->
            StatusBarUtils.setStatusBarColorCompat(
                activity,
                activity.getColor(R.color.green_status_bar)
            )
        }
    }

    override fun setPresenter(presenter: RetryErrorPresenter?) {
        this.presenter = presenter
    }

    private fun getBinding(): RetryErrorBinding {
        return binding!!
    }

    fun setDriverInfo(info: DriverInfo) = with(getBinding()) {
        // An empty image URL shows the neutral avatar directly; otherwise the same avatar resource
        // is also passed to loadImageUrl along with the URL.
        if (info.driverImageUrl.isEmpty()) {
            calleeImage.setImageResource(R.drawable.common_illus_avatar_neutral)
        } else {
            calleeImage.loadImageUrl(info.driverImageUrl, R.drawable.common_illus_avatar_neutral, true)
        }
        calleeName.text = info.driverName
    }

    fun setErrorType(error: ErrorType) = with(getBinding()) {
        // This when must cover every ErrorType, so a new subtype needs its own message branch
        // here; for TimeoutInCall, a maxDuration of 90000 ms becomes 90 before formatting.
        val errorText = when (error) {
            ErrorType.Default -> getString(R.string.call_error_connection_failed)
            is ErrorType.TimeoutInCall -> getString(
                R.string.call_error_incall_timeout,
                // milliseconds to seconds
                (error.maxDuration / 1000).toElapsedSeconds(),
                ""
            )
        }
        callStateInfo.text = errorText
    }
}
