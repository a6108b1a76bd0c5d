/*
 * Runs one scheduled attempt to resend a stored callback and reports to the JobScheduler how it
 * ended. Dependencies come from field injection, done in onCreate and again in onStartJob if it
 * was missed there; the repository supplies the retry count, callback id and payload. onStartJob
 * either stops at once (limit reached or nothing stored) or subscribes to the send call and
 * returns true, after which onSuccess or onError finishes the job without rescheduling. Reaching
 * the limit also clears the repository and cancels the scheduled job, and the shared Disposable
 * lets onStopJob and cancelRetry drop a send that is still running.
 */
package app.transit.hodhod.retryjob

import android.app.job.JobParameters
import android.app.job.JobService
import analytics.AnalyticsReporter
import scheduler.CallbackRetryScheduler
import javax.inject.Inject
import logger.Logger
import repository.CallbackRepository
import io.reactivex.disposables.Disposable
import di.ComponentHolder

class CallbackRetryJobService : JobService() {
    @Inject
    lateinit var callbackRepository: CallbackRepository
    /**
     * Holds the subscription of the current send so it can be disposed when the system stops the
     * job or the retry is cancelled.
     */
    private var disposable: Disposable? = null

    @Inject
    lateinit var callbackRetryScheduler: CallbackRetryScheduler

    @Inject
    lateinit var analytic: AnalyticsReporter

    override fun onCreate() {
        super.onCreate()
        Logger.log(TAG, "onCreate() called.")
        // Injection is skipped when the component is not ready yet; onStartJob checks again before
        // using any injected field.
        ComponentHolder.getComponent()?.inject(this)
    }

    override fun onStartJob(params: JobParameters?): Boolean {
        if (!::callbackRepository.isInitialized) {
            if (ComponentHolder.getComponent() == null) {
                Logger.log(TAG, "Unable to start service: component must not be null")
                // With no component, the job is ended with a reschedule request so the system runs
                // it again later.
                jobFinished(params, true)
                return true
            } else {
                ComponentHolder.getComponent()?.inject(this)
            }
        }
        val retryCount = callbackRepository.getRetryCount()
        // The stored count is zero-based, so a count of 0 logs "1 time".
        Logger.log(TAG, "Job started. calling callback for " + (retryCount + 1) + " time.")
        // Only retry counts 0 to 2 are allowed
        if (retryCount < 0 || retryCount >= 3) {
            onRetryLimitReached(params)
            return false
        }

        val callbackId = callbackRepository.getRetryCallbackId()
        val callbackPayload = callbackRepository.getRetryCallbackPayload()
        if (callbackId != null && callbackPayload != null) {
            val callbackObservable = callbackRepository.sendCallbackAction(callbackId, callbackPayload)
            disposable = callbackObservable
                .subscribe(
                    { onSuccess(params) },
                    { throwable: Throwable? -> onError(throwable, params) }
                )
        } else {
            // With no stored id or payload there is nothing to send, so the job ends without
            // reschedule and false tells the system no work remains.
            finishJob(params)
            return false
        }
        // True tells the system work continues asynchronously; the subscribe callbacks call
        // jobFinished when the send completes.
        return true
    }

    override fun onStopJob(params: JobParameters?): Boolean {
        Logger.log(TAG, "Job stopped.")
        if (disposable != null) {
            disposable!!.dispose()
        }
        // Returning true asks the system to reschedule the job after it was stopped.
        return true
    }

    fun finishJob(params: JobParameters?) {
        Logger.log(TAG, "Job finished. Calling jobFinished()")
        jobFinished(params, false)
    }

    /**
     * Ends the job, clears the stored retry state, drops any pending send and cancels the
     * scheduled job.
     */
    fun cancelRetry(params: JobParameters?) {
        finishJob(params)
        callbackRepository.reset()
        if (disposable != null) {
            disposable!!.dispose()
        }
        callbackRetryScheduler.cancelJob()
    }

    private fun onSuccess(params: JobParameters?) {
        Logger.log(TAG, "Success. Payment done in the client side.")
        finishJob(params)
    }

    fun onRetryLimitReached(params: JobParameters?) {
        Logger.log(TAG, "Retry limit reached.")
        // The id for the analytics report comes from the "track_id" extra of the job; without it
        // no report is sent.
        val callbackId = params?.getExtras()?.getString("track_id")
        if (callbackId != null) {
            analytic.reportCallbackRetryFailed(callbackId)
        }
        cancelRetry(params)
    }

    private fun onError(throwable: Throwable?, params: JobParameters?) {
        Logger.log(TAG, "Error while retrying callback.")
        throwable!!.printStackTrace()
        finishJob(params)
    }

    companion object {
        private const val TAG = "CallbackRetryJobService"
    }
}
