package core

import app.deeplink.ReportManagerHelper
import cab.tallano.arch.protocol.BasePresenter

/** Presenter of a Pro screen: reports the error states its view shows and retries on request. */
abstract class SnappProBasePresenter : BasePresenter() {
    /** The screen's name in its analytics events. */
    protected abstract val screenName: String

    fun reportShowConnectionError() = report("${screenName}_connection_error")

    fun reportShowServerError() = report("${screenName}_server_error")

    protected fun report(event: String) {
        ReportManagerHelper.getInstance()?.reportFirebaseAnalyticsEvent(event)
    }

    /** The error view's retry button: load the screen again. */
    abstract fun onRetry()
}
